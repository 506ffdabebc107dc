/*
 * Tests NewsDetailActivity as a news row opens it, with NEWS_POST_ID and an image extra, against
 * the stub server's 163 article JSON. open builds the activity and waits until the fab is visible
 * and the body has text. signIn stores a local login user and signs the same account up with Bmob
 * so that collecting can save. The tests cover the header, source and body text, and the share and
 * web-view actions of the four-item toolbar menu. They also cover collecting and un-collecting
 * through CollectionManager and the Bmob collection table, the login redirect when no user is
 * signed in, articles without images or body served from a temporary folder, and the error toast
 * for an unknown id.
 */
package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.ui.news.NewsDetailActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a 163 article (as a news row opens it): header, source line, body, menu, collect and un-collect. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest extends NewsTestSupport {
    /**
     * One account string is used for both the local login record and the Bmob user, so the two
     * refer to the same person.
     */
    static final String ACCOUNT = "13800000000";
    /**
     * The collection key for type 6 built from the string N0001_头条新闻 1, the post id and the title;
     * the same key is looked up in CollectionManager and in the Bmob query.
     */
    static final String KEY = CollectionHelp.formatId(6, "N0001_头条新闻 1");

    /**
     * Holds the article files that the no-images test serves; JUnit removes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The wait needs both a visible fab and a non-empty body, so it only fits articles that have
     * body text; the tests for N0003 to N0005 and N9999 build the activity themselves instead.
     */
    static NewsDetailActivity open(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("NEWS_POST_ID", postId).putExtra("news_img_res", "http://img.news.mywalkman/news/1.png");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        View fab = detail.findViewById(R.id.fab);
        waitFor("article", () -> fab.getVisibility() == View.VISIBLE
                && ((TextView) detail.findViewById(R.id.news_detail_body_tv)).length() > 0);
        return detail;
    }

    static void signIn() {
        UserData user = new UserData(1L, ACCOUNT, "abc123");
        // The local record is what the detail page checks for a logged-in user; the Bmob sign-up
        // below gives the remote collection table a matching user.
        SharePrefUtil.getInstance().saveLoginUserInfo(user);
        UserInfoBean bmobUser = new UserInfoBean();
        bmobUser.setUsername(ACCOUNT);
        bmobUser.setPassword("abc123");
        bmobUser.signUp(new SaveListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean u, BmobException e) {
                assertNull(e);
            }
        });
        // Gives the sign-up callback time to run before the article is opened.
        idleFor20Millis();
    }

    @Test
    public void articleShowsWithItsMenuAndIsCollectedAsNews() {
        signIn();
        NewsDetailActivity detail = open("N0001");
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        assertEquals("头条新闻 1", toolbar.getTitle().toString());
        assertEquals("走路人报", ((TextView) detail.findViewById(R.id.detail_bar_copyright)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.news_detail_from_tv)).getText().toString().startsWith("来源：走路人报"));
        String body = ((TextView) detail.findViewById(R.id.news_detail_body_tv)).getText().toString();
        assertTrue(body, body.contains("第一段正文") && body.contains("结尾"));

        // the toolbar menu (F2): share and the in-app web view
        assertEquals(4, toolbar.getMenu().size());
        // Share wraps its intent in ACTION_CHOOSER; the inner text carries the 163 link built from
        // the post id.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("http://c.m.163.com/news/a/N0001.html"));
        toolbar.getMenu().performIdentifierAction(R.id.action_webview, 0);
        // The web-view action passes the same link in the WEB_URL extra.
        assertEquals("http://c.m.163.com/news/a/N0001.html", shadowOf(detail).getNextStartedActivity().getStringExtra("WEB_URL"));

        View fab = detail.findViewById(R.id.fab);
        // A fresh sign-in has no collection, so the fab starts unselected.
        assertFalse(fab.isSelected());
        fab.performClick();
        waitFor("collected", fab::isSelected);
        // isCollectioned returns the saved object's id, which is non-empty once collected.
        String objectId = CollectionManager.getInstance().isCollectioned(6, KEY);
        assertFalse(objectId.isEmpty());
        // Reads the row back from Bmob to check it was stored with type 6.
        assertEquals(Integer.valueOf(6), savedCollections().get(0).type); // F1: the news type

        // opened again, the article shows as collected (F3); a tap takes it out
        NewsDetailActivity again = open("N0001");
        View fab2 = again.findViewById(R.id.fab);
        // Opening the article again must read the saved state, so its fab starts selected.
        assertTrue(fab2.isSelected());
        fab2.performClick();
        waitFor("un-collected", () -> !fab2.isSelected());
        // TextUtils.isEmpty accepts null as well as an empty string, so either result counts as
        // not collected.
        assertTrue(TextUtils.isEmpty(CollectionManager.getInstance().isCollectioned(6, KEY)));
        assertTrue(savedCollections().isEmpty());
    }

    static List<CollectionBean> savedCollections() {
        List<CollectionBean> found = new ArrayList<>();
        // Queries Bmob for rows with the test key; the callback fills found, and a null list adds
        // nothing.
        new BmobQuery<CollectionBean>().addWhereEqualTo("collectionId", KEY).findObjects(new FindListener<CollectionBean>() {
            @Override
            public void done(List<CollectionBean> list, BmobException e) {
                if (list != null) found.addAll(list);
            }
        });
        // The always-true wait is used only for its pass through pending work; if the callback has
        // not run by then, the returned list is empty.
        waitFor("query", () -> true);
        return found;
    }

    @Test
    public void withoutLoginTheFabAsksForIt() {
        NewsDetailActivity detail = open("N0002");
        // N0002 is served without images, so its body is plain text only.
        assertEquals("没有图片的正文。", ((TextView) detail.findViewById(R.id.news_detail_body_tv)).getText().toString().trim());
        detail.findViewById(R.id.fab).performClick();
        idleFor20Millis();
        // Without a login the fab stays unselected and LoginActivity is started instead.
        assertFalse(detail.findViewById(R.id.fab).isSelected());
        assertEquals("com.wellero.sszz.mywalkman.ui.user.LoginActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anArticleWithoutImagesOrBodyStillShows() throws Exception {
        Path dir = folder.getRoot().toPath();
        // Every article is titled 无图. N0003 has only a body, N0004 an empty image array, and N0005
        // two images and no body.
        String[][] articles = {{"N0003", "\"body\": \"<p>只有正文</p>\""}, {"N0004", "\"img\": []"},
                {"N0005", "\"img\": [{\"src\": \"http://img.news.mywalkman/news/1.png\"}, {\"src\": \"http://img.news.mywalkman/news/2.png\"}]"}};
        for (String[] a : articles) {
            // Files sit under a path mirroring the article URL,
            // c.m.163.com/nc/article/<id>/full.html, so the served folder answers the same
            // request.
            Path file = dir.resolve("c.m.163.com/nc/article/" + a[0] + "/full.html");
            Files.createDirectories(file.getParent());
            Files.write(file, ("{\"" + a[0] + "\": {\"title\": \"无图\", \"source\": \"走路人报\", \"ptime\": \"2019-01-03 10:02:00\", "
                    + a[1] + "}}").getBytes("UTF-8"));
        }
        // The stub server is swapped for one serving the temporary folder.
        stopServer();
        serve(dir);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device these end the app
        try {
            for (String[] a : articles) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("NEWS_POST_ID", a[0]);
                NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
                Toolbar toolbar = detail.findViewById(R.id.toolbar);
                // Each activity is built directly, since open would wait forever for a body that
                // N0004 and N0005 never get.
                waitFor("article " + a[0], () -> "无图".equals(String.valueOf(toolbar.getTitle())));
                long shown = System.currentTimeMillis() + 300; // the body follows 100 ms after the title
                waitFor("body " + a[0], () -> System.currentTimeMillis() > shown);
                assertTrue(a[0] + " " + crashes, crashes.isEmpty());
                // Only N0003 has body text; the other two must bind an empty body without
                // crashing.
                assertEquals(a[0].equals("N0003") ? "只有正文" : "",
                        ((TextView) detail.findViewById(R.id.news_detail_body_tv)).getText().toString().trim());
            }
        } finally {
            // Resets the handler so the capture does not reach other tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aMissingArticleSaysNetworkError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("NEWS_POST_ID", "N9999");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The toast uses a custom layout; its message is read from the id_tv_loading_dialog_text
        // view.
        waitFor("error toast", () -> ShadowToast.getLatestToast() != null);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.id_tv_loading_dialog_text);
        assertEquals("网络异常", text.getText().toString());
        // No article means nothing is bound, so the body stays empty.
        assertEquals(0, ((TextView) detail.findViewById(R.id.news_detail_body_tv)).length());
    }
}
