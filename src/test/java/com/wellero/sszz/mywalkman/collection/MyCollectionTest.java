/*
 * Robolectric tests of the collection screen. Before each test, signIn saves the local login
 * record and signs the same account up through BmobUser. collectStory then saves CollectionBeans
 * the way the detail screen does, and each test saves before building MyCollectionActivity. The
 * tests read titles from the tab adapter's data and check order, deletion, the empty overlay, a
 * retried load-more and leaving a tab early. The main looper is idled after each asynchronous call
 * so that its listener has run before the next step reads the result.
 */
package com.wellero.sszz.mywalkman.collection;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.ui.user.collection.CollectionAdapter;
import com.wellero.sszz.mywalkman.ui.user.collection.CollectionZhiHuFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.user.collection.MyCollectionActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

/** My Collection (drawer 我的收藏): saved items under their tab, newest first; delete; empty state. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {
    /**
     * Used both as the local login account and as each saved bean's userAccount, so the saved rows
     * and the logged-in user share one account.
     */
    private static final String ACCOUNT = "13800000000";

    /** Logged in as the login screen does it: the local account, and the same account in the Bmob stand-in. */
    @Before
    public void signIn() {
        SharePrefUtil.getInstance().saveLoginUserInfo(new UserData(1L, ACCOUNT, "abc123"));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(ACCOUNT);
        user.setPassword("abc123");
        // The callback runs only when the looper is idled below; it asserts the sign-up gave no
        // error.
        user.signUp(new SaveListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean u, BmobException e) {
                assertNull(e);
            }
        });
        // The idle lets sign-up complete, so BmobUser.getCurrentUser has a user when collectStory
        // reads it.
        shadowOf(getMainLooper()).idle();
    }

    /** As ZhiHuDetailActivity.collectionData saves a story; returns its objectId. */
    private String collectStory(int id, String title) {
        DailyDetailBean story = new DailyDetailBean();
        story.setId(id);
        story.setTitle(title);
        CollectionBean bean = new CollectionBean();
        bean.userAccount = ACCOUNT;
        bean.isCollection = true;
        // Type 0 is the value openTab(…, 0) matches against COLLECTION_TYPE, so these stories
        // appear on the first tab.
        bean.type = 0;
        bean.zhihuBean = story;
        bean.user = BmobUser.getCurrentUser(UserInfoBean.class);
        bean.collectionId = CollectionHelp.formatId(0, id + "");
        // A one-element array lets the anonymous listener hand back the id; it stays null if the
        // callback has not run by the return.
        final String[] objectId = new String[1];
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                objectId[0] = s;
            }
        });
        // The save callback runs during this idle, so objectId[0] is filled before it is returned.
        shadowOf(getMainLooper()).idle();
        return objectId[0];
    }

    /**
     * Finds, among the activity's fragments, the CollectionZhiHuFragment whose COLLECTION_TYPE
     * argument equals tab, and fails the test if there is none.
     */
    private CollectionZhiHuFragment openTab(MyCollectionActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionZhiHuFragment && f.getArguments().getInt(CollectionZhiHuFragment.COLLECTION_TYPE) == tab) {
                return (CollectionZhiHuFragment) f;
            }
        }
        throw new AssertionError("tab " + tab + " not shown");
    }

    /**
     * Reads titles from the adapter's data rather than from views, so rows that are not laid out
     * are counted too.
     */
    private List<String> titles(CollectionZhiHuFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (CollectionBean bean : ((CollectionAdapter) list.getAdapter()).getData()) titles.add(bean.zhihuBean.getTitle());
        return titles;
    }

    @Test
    public void savedStoriesShowNewestFirstAndADeletedOneGoes() {
        // Saved in the order 1, 2, 3; the list must show them reversed.
        collectStory(1, "first");
        String second = collectStory(2, "second");
        collectStory(3, "third");

        // Drawer 我的收藏
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.item_collection, 0);
        // idleFor also moves the main looper clock 500 ms ahead, so tasks that the drawer item
        // posts with a delay up to that long run as well.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The started intent is only recorded, so the activity is built from it by hand next.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), next.getComponent().getClassName());
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        CollectionZhiHuFragment tab = openTab(activity, 0);

        assertEquals(Arrays.asList("third", "second", "first"), titles(tab));
        // The overlay is gone once the tab has rows.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.loadedTip).getVisibility());
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Without a measure and layout pass no view holder is bound, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView firstRow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collection_title);
        // The bound first row agrees with the adapter's order: the newest item, third.
        assertEquals("third", firstRow.getText().toString());

        // As the detail screen un-collects: delete by objectId, then the list is pulled to refresh.
        new CollectionBean().delete(second, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                assertNull(e);
            }
        });
        // The idle finishes the delete before the refresh queries again.
        shadowOf(getMainLooper()).idle();
        // Calls the refresh handler directly, as a pull would; the argument is not needed here.
        tab.onRefresh(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("third", "first"), titles(tab));
    }

    @Test
    public void nothingSavedShowsTheEmptyState() {
        // Nothing is saved in this test, so the first tab's query returns no rows.
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        View tip = openTab(activity, 0).getView().findViewById(R.id.loadedTip);

        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(R.string.loading_tip_empty),
                ((TextView) tip.findViewById(R.id.loading_tip_text)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainAndATabLeftBeforeItsListStopsLoading() {
        // Twelve stories, s1 to s12; the first page holds the newest ten, s12 down to s3, and the
        // older s2 and s1 are left for page 2.
        for (int i = 1; i <= 12; i++) collectStory(i, "s" + i);
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        CollectionZhiHuFragment tab = openTab(activity, 0);
        assertEquals(10, titles(tab).size());

        // The second page fails (the Bmob session is gone); once back, load-more asks for that page again.
        BmobUser.logOut();
        // With the session gone this load-more request cannot succeed.
        tab.onLoadMore(null);
        // Reports the failure directly, with the message the presenter uses for a failed query.
        tab.showErrorTip("数据为空"); // as CollectionPresenter reports a failed query
        // Logs the same account back in; the callback asserts the login gave no error.
        BmobUser.loginByAccount(ACCOUNT, "abc123", new LogInListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean u, BmobException e) {
                assertNull(e);
            }
        });
        shadowOf(getMainLooper()).idle();
        // After a failure the page number has not advanced, so this call asks for page 2 again,
        // not page 3.
        tab.onLoadMore(null);
        shadowOf(getMainLooper()).idle();
        List<String> all = titles(tab);
        // Exactly s2 and s1 follow the first ten, with no page skipped and no row repeated.
        assertEquals(Arrays.asList("s2", "s1"), all.subList(10, all.size()));

        // Swiped through 美文 before its list came: the hidden tab is told so and stops loading.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Moves to tab 1 and straight on to tab 2 without smooth scrolling and without idling
        // between, so tab 1 is left before its list loads.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        // The overlay of the tab that was left must not stay on its loading state.
        assertEquals(View.GONE, openTab(activity, 1).getView().findViewById(R.id.loadedTip).getVisibility());
    }
}
