/*
 * Tests the screens that the category tiles and the drawer open, which load from tianapi feeds.
 * Each screen is started either the way the category page starts it (fromTile clicks a tile and
 * launches whatever intent the main activity recorded) or directly by class (startAt). start turns
 * an intent back into a running activity by loading its component class by name and running
 * Robolectric's setup. The tests then wait on shown text or the SmartRefreshLayout state. An empty
 * served folder makes requests fail, and a hand-written response with code 250 makes the first
 * page empty.
 */
package com.wellero.sszz.mywalkman.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.DailyDialogueActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.DailySentenceActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.HistoryTodayActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.QiWenActiity;
import com.wellero.sszz.mywalkman.ui.tianxing.ShenHuiFuActiity;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tianxing screens: daily sentence, classic line, today in history, god replies, odd news. */
@RunWith(RobolectricTestRunner.class)
public class TianxingTest extends CategoryTestSupport {

    /**
     * Empty for each test; serving from it means no feed file exists, which the failure and
     * empty-page tests rely on.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps a category tile and starts the screen it asked for. */
    private static Activity fromTile(int tileId) {
        // Each call builds a new main activity and category page.
        MainActivity main = openCategoryTab();
        categoryPage(main).getView().findViewById(tileId).performClick();
        // Robolectric only records the intent the click asked for, so the screen is launched by
        // hand below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return start(intent);
    }

    private static Activity start(Intent intent) {
        try {
            // The cast is unchecked because the class comes from the intent's name; a name that
            // does not resolve becomes a test failure.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The intent is passed to the activity controller, so its extras reach the screen as
            // they would on a real start.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if no view
     * has that id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity startAt(Class<? extends Activity> type) {
        // Uses the application as the context, like a start that comes from no screen.
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void dailySentenceShowsTheSentenceAndItsNote() throws Exception {
        serve();
        Activity a = startAt(DailySentenceActivity.class);
        // The text stays empty until the response is shown, so waiting for a non-zero length keeps
        // the assertions from reading too early.
        waitFor("sentence", () -> text(a, R.id.tv_daily_sentence_english).length() > 0);
        assertEquals("Every day is a new beginning.", text(a, R.id.tv_daily_sentence_english));
        assertEquals("每一天都是新的开始。", text(a, R.id.tv_daily_sentence_translate));
    }

    @Test
    public void classicLineShowsTheFirstLineAndItsSource() throws Exception {
        serve();
        Activity a = startAt(DailyDialogueActivity.class);
        // The classic-line screen reuses the daily-sentence view ids, with the line in the
        // translate view and its source in the from view.
        waitFor("line", () -> text(a, R.id.tv_daily_sentence_english).length() > 0);
        assertEquals("生活就像一盒巧克力，你永远不知道下一块是什么味道。", text(a, R.id.tv_daily_sentence_translate));
        assertEquals("《阿甘正传》", text(a, R.id.tv_daily_sentence_from));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_daily_sentence_from).getVisibility());
    }

    @Test
    public void theSentenceScreensCloseWhenTheRequestFails() throws Exception {
        // With no files served, both requests fail, and each screen is expected to finish itself.
        serve(folder.getRoot().toPath());
        Activity sentence = startAt(DailySentenceActivity.class);
        waitFor("close", sentence::isFinishing);
        Activity line = startAt(DailyDialogueActivity.class);
        waitFor("close", line::isFinishing);
    }

    @Test
    public void historyTileListsTodayInHistory() throws Exception {
        serve();
        Activity a = fromTile(R.id.ll_category_item_3);
        assertTrue(a instanceof HistoryTodayActivity);
        Toolbar toolbar = a.findViewById(R.id.common_toolbar);
        assertEquals("历史上的今天", toolbar.getTitle().toString());
        RecyclerView list = a.findViewById(R.id.rv_online_picture);
        SmartRefreshLayout refresh = a.findViewById(R.id.m_refresh_layout);
        // Waiting for both the row count and state None means the refresh indicator has finished,
        // not only that the rows have arrived.
        waitFor("rows", () -> rows(list) == 3 && refresh.getState() == RefreshState.None);
        // clickFirstRow lays the list out at 720 by 1280, which also makes row 0 exist as a view
        // for the checks below.
        clickFirstRow(list);
        View row = list.getChildAt(0);
        assertEquals("8月6日", ((TextView) row.findViewById(R.id.tv_article_title)).getText().toString());
        assertEquals("欧洲人的祖先第一次来到我国云南地区", ((TextView) row.findViewById(R.id.tv_article_desc)).getText().toString());
    }

    @Test
    public void godRepliesTilePagesTenAtATimeToTheEnd() throws Exception {
        serve();
        Activity a = fromTile(R.id.ll_category_item_2);
        assertTrue(a instanceof ShenHuiFuActiity);
        assertEquals("神回复", ((Toolbar) a.findViewById(R.id.common_toolbar)).getTitle().toString());
        RecyclerView list = a.findViewById(R.id.rv_online_picture);
        SmartRefreshLayout refresh = a.findViewById(R.id.m_refresh_layout);
        // The served pages give 10 rows, then 2 more.
        waitFor("page 1", () -> rows(list) == 10 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor("page 2", () -> rows(list) == 12 && refresh.getState() == RefreshState.None);
        // page 3 is empty: the footer ends (F2) instead of loading forever
        assertTrue(refresh.autoLoadMore());
        waitFor("end", () -> refresh.getState() == RefreshState.None);
        // false here means the footer has already ended, so no further request is made.
        assertFalse(refresh.autoLoadMore());
        assertEquals(12, rows(list));
    }

    @Test
    public void oddNewsPagesAndOpensAStory() throws Exception {
        serve();
        // fromDrawer gives the intent for the drawer's odd-news item, and start launches it.
        Activity a = start(fromDrawer(R.id.item_qiwen, QiWenActiity.class));
        RecyclerView list = a.findViewById(R.id.rv_online_picture);
        SmartRefreshLayout refresh = a.findViewById(R.id.m_refresh_layout);
        // The first page gives 20 rows, the second 2 more, and the third is empty.
        waitFor("page 1", () -> rows(list) == 20 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor("page 2", () -> rows(list) == 22 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor("end", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());

        clickFirstRow(list);
        assertEquals("奇闻 1", ((TextView) list.getChildAt(0).findViewById(R.id.news_summary_title_tv)).getText().toString());
        // Only the intent the row asked for is checked; the web screen itself is not started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyFirstPageEndsTheRefresh() throws Exception {
        serve(folder.getRoot().toPath());
        // The file is written where the served folder answers the odd-news index request.
        java.nio.file.Path file = folder.getRoot().toPath().resolve("api.tianapi.com/qiwen/index.json");
        java.nio.file.Files.createDirectories(file.getParent());
        // A body with code 250 and no list is the empty result; the screen must end its refresh
        // and stay open, unlike the failure case, where the screens finish.
        java.nio.file.Files.write(file, "{\"code\":250,\"msg\":\"数据返回为空\"}".getBytes("UTF-8"));
        Activity a = startAt(QiWenActiity.class);
        SmartRefreshLayout refresh = a.findViewById(R.id.m_refresh_layout);
        waitFor("refresh ended", () -> refresh.getState() == RefreshState.None);
        assertFalse(a.isFinishing());
    }
}
