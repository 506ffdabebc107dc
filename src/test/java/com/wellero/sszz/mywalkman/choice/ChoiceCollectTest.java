/*
 * Tests collecting from the ZhiHu and WeChat detail screens, checking the stored record through
 * CollectionManager and the list that My Collection shows. logIn writes a local login and signs up
 * a Bmob user, tapCollect fires a toolbar menu item, and saved asks for the record under a type
 * and a key formatted by CollectionHelp. Both helpers drain the main looper before returning, so
 * the effects of a tap are visible right away. The type numbers used are 0 for stories, 5 for
 * WeChat articles keyed by title and URL, and 2 for jandan posts. A null or empty result from
 * saved means not collected.
 */
package com.wellero.sszz.mywalkman.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.ui.choice.WeiXinDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.ui.user.collection.CollectionAdapter;
import com.wellero.sszz.mywalkman.ui.user.collection.CollectionZhiHuFragment;
import com.wellero.sszz.mywalkman.ui.user.collection.MyCollectionActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Collecting from the detail screens: the toggle, the local record it keeps, My Collection, the login check. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCollectTest extends ChoiceTestSupport {

    /** The local login (user name) and, for My Collection's query, a Bmob user. */
    static void logIn() {
        SharePrefUtil.getInstance().saveLoginUserInfo(new UserData(1L, "13800000000", "abc123"));
        UserInfoBean user = new UserInfoBean();
        user.setUsername("13800000000");
        user.setPassword("abc123");
        // The signup result is ignored: the listener does nothing, with or without an error.
        user.signUp(new SaveListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean u, BmobException e) {
            }
        });
        // Idling the main looper runs the work posted so far before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent story(int id) {
        Intent intent = new Intent(app(), ZhiHuDetailActivity.class);
        intent.putExtra("ZHI_HU_ITEM_ID", id);
        // An empty HOT_TYPE; the hot list sends HotFragment's class name there instead, as the
        // jobs test checks.
        intent.putExtra("HOT_TYPE", "");
        return intent;
    }

    static void tapCollect(Toolbar toolbar, int item) {
        // performIdentifierAction returns true only when the item exists and was handled, so a
        // missing menu item fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String saved(int type, String key) {
        // formatId combines the type and key into the stored id, and isCollectioned returns that
        // record's value.
        return CollectionManager.getInstance().isCollectioned(type, CollectionHelp.formatId(type, key));
    }

    @Test
    public void storyCollectedShowsInMyCollectionThenUncollects() {
        logIn();
        // openDetail waits for the served story's title, so the tap below comes after the story
        // has loaded.
        ZhiHuDetailActivity detail = ChoiceJobsTest.openDetail(story(9002), "为什么猫喜欢待在纸箱里？");
        Toolbar toolbar = detail.findViewById(R.id.toolbar);

        tapCollect(toolbar, R.id.action_menu_collection);
        assertFalse(TextUtils.isEmpty(saved(0, "9002")));

        // My Collection is launched fresh, so its list reflects the record just written.
        MyCollectionActivity mine = launch(MyCollectionActivity.class, new Intent(app(), MyCollectionActivity.class));
        CollectionZhiHuFragment zhiHu = find(mine.getSupportFragmentManager(), CollectionZhiHuFragment.class);
        RecyclerView list = zhiHu.getView().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter's data rather than from views, so the list needs no
        // layout.
        for (CollectionBean bean : ((CollectionAdapter) list.getAdapter()).getData()) titles.add(bean.zhihuBean.getTitle());
        assertTrue(titles.contains("为什么猫喜欢待在纸箱里？"));

        // A second tap on the same item toggles back, deleting the record and showing the cancel
        // toast.
        tapCollect(toolbar, R.id.action_menu_collection);
        assertTrue(TextUtils.isEmpty(saved(0, "9002")));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatArticleToggleAndTheLoginCheck() {
        WxHomeBean article = new WxHomeBean();
        article.setTitle("微信精选第 1 篇");
        article.setUrl("http://mp.weixin.qq.com/s/choice1");
        Intent intent = new Intent(app(), WeiXinDetailActivity.class);
        intent.putExtra(WeiXinDetailActivity.WEIXIN_ITEM, article);
        WeiXinDetailActivity reader = launch(WeiXinDetailActivity.class, intent);
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        // The key under which a WeChat article is stored: its title, an underscore, then its URL.
        String key = article.getTitle() + "_" + article.getUrl();

        // Not logged in: the code's message and the login screen.
        tapCollect(toolbar, R.id.action_collect);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // nextStarted gives the last intent the screen asked to start, here the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn();
        tapCollect(toolbar, R.id.action_collect);
        assertFalse(TextUtils.isEmpty(saved(5, key)));
        // Opened again, the collected article shows the collected icon.
        Toolbar again = launch(WeiXinDetailActivity.class, intent).findViewById(R.id.toolbar);
        // A second reader launched with the same intent finds the stored record when it builds its
        // menu and shows the selected icon.
        assertEquals(R.mipmap.icon_collection_sel, shadowOf(again.getMenu().findItem(R.id.action_collect).getIcon()).getCreatedFromResId());
        // The tap goes to the first reader again, which now removes the record.
        tapCollect(toolbar, R.id.action_collect);
        assertTrue(TextUtils.isEmpty(saved(5, key)));
    }

    @Test
    public void collectedJianDanArticleReadsAsCollectedWhenReopened() {
        logIn();
        FreshNewsBean.PostsBean post = new FreshNewsBean.PostsBean();
        post.setId(901);
        post.setTitle("煎蛋新鲜事 1");
        post.setExcerpt("新鲜事摘要 1");
        post.setDate("2024-08-06 10:01:00");
        post.setAuthor(new FreshNewsBean.PostsBean.AuthorBean());
        post.setCustom_fields(new FreshNewsBean.PostsBean.CustomFieldsBean());
        post.getCustom_fields().setThumb_c(java.util.Collections.singletonList("http://i.jandan.net/thumb/1.jpg"));
        // The post is handed to starAction the way the list does it; the intent it asks for is
        // then launched.
        ZhiHuDetailActivity.starAction(app(), null, 901, "", post, "");
        Intent asked = nextStarted();
        ZhiHuDetailActivity detail = launch(ZhiHuDetailActivity.class, asked);
        // The body text view becoming visible means the post's content has been shown.
        await(() -> detail.findViewById(R.id.news_detail_body_tv).getVisibility() == android.view.View.VISIBLE);

        tapCollect(detail.findViewById(R.id.toolbar), R.id.action_menu_collection);
        // Saved under the type the lookup uses (2), so the next screen sees it as collected.
        assertFalse(TextUtils.isEmpty(saved(2, "901")));
        // Nothing is written under type 0 for the same id.
        assertTrue(TextUtils.isEmpty(saved(0, "901")));
    }

    @Test
    public void collectBeforeTheStoryArrives() {
        logIn();
        // Story 9999 has no served data, so collecting works from the intent's id alone.
        ZhiHuDetailActivity detail = launch(ZhiHuDetailActivity.class, story(9999)); // not served: no detail
        tapCollect(detail.findViewById(R.id.toolbar), R.id.action_menu_collection);
        assertFalse(TextUtils.isEmpty(saved(0, "9999")));
    }
}
