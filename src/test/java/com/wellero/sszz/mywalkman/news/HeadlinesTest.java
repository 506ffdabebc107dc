/*
 * Drives the 头条 section under Robolectric. The first test opens it from the drawer and checks the
 * channel tabs, then the selected channel's feed: its mixed row types, paging and the end of
 * paging. It also checks the row menu's share action, opening an article, and binding a row that
 * lacks fields. The second test stops the stub content server first, then checks that the feed
 * shows its error page and that a manual refresh returns to idle. Both tests use the
 * NewsTestSupport helpers for the server, drawer, fragment lookup, waiting and layout, and read
 * rows through data().
 */
package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.toutiao.NewsContentActivity;
import com.wellero.sszz.mywalkman.ui.toutiao.TouTiaoDetailFragment;
import com.wellero.sszz.mywalkman.ui.toutiao.TouTiaoMainFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: 头条 channel tabs and their feed, from the drawer item 头条 over MainFragment. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesTest extends NewsTestSupport {

    /**
     * Reads the adapter's backing list, so assertions count the articles the feed kept rather than
     * the views laid out; the cast assumes the list uses a BaseQuickAdapter over
     * MultiNewsArticleDataBean.
     */
    static List<MultiNewsArticleDataBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<MultiNewsArticleDataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void headlineFeedFiltersPagesAndOpensTextRows() {
        // Every later lookup goes through this MainActivity's fragment manager, so the drawer tap
        // must have attached TouTiaoMainFragment by the time it returns.
        MainActivity host = tapDrawer(R.id.item_toutiao);
        TouTiaoMainFragment headlines = find(host.getSupportFragmentManager(), TouTiaoMainFragment.class);
        TabLayout tabs = headlines.getView().findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("热点", tabs.getTabAt(0).getText());
        // findVisible picks the fragment for the selected tab, since the pager can hold one detail
        // fragment per channel.
        TouTiaoDetailFragment hot = findVisible(host.getSupportFragmentManager(), TouTiaoDetailFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.recyclerView);
        waitFor("first page", () -> data(list).size() == 3); // the ad is dropped
        // Types 1, 2 and 3 in that order show that each kept entry maps to a different row layout;
        // position 2 is the one whose video duration is checked below.
        assertEquals(1, data(list).get(0).getItemType());
        assertEquals(2, data(list).get(1).getItemType());
        assertEquals(3, data(list).get(2).getItemType());
        // The list has to be laid out first, or findViewHolderForAdapterPosition returns null for
        // every position.
        layout(list);
        assertEquals("2:05", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_video_time)).getText().toString());

        // load more: the next page, the question without readers dropped; then nothing new ends it
        SmartRefreshLayout refresh = hot.getView().findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        // Waiting for both four rows and state None keeps the next assertion from running while
        // the load-more footer is still busy.
        waitFor("second page", () -> data(list).size() == 4 && refresh.getState() == RefreshState.None);
        assertEquals("热点文字新闻二", data(list).get(3).getTitle());
        // A second load that brings nothing new: only the state is awaited, and the unchanged
        // count of 4 shows that nothing was appended.
        refresh.autoLoadMore();
        waitFor("end", () -> refresh.getState() == RefreshState.None);
        assertEquals(4, data(list).size());

        // the row menu shares the article
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dots).performClick();
        // Gives the dots click time to show its popup before the latest popup window is read.
        idleFor20Millis();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickItem(menu.getContentView(), "分享");
        // The share goes through a chooser, so the text is read from the wrapped EXTRA_INTENT: the
        // title, a newline, then the article link.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("热点文字新闻\nhttp://toutiao.news.mywalkman/a/1700000300"));

        // a text row opens the article
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the start, so the recorded intent is replayed into a new
        // NewsContentActivity to check what the article page binds.
        Intent open = shadowOf(host).getNextStartedActivity();
        NewsContentActivity article = Robolectric.buildActivity(NewsContentActivity.class, open).setup().get();
        assertEquals("热点文字新闻", ((TextView) article.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals("热点文字新闻的摘要", ((TextView) article.findViewById(R.id.tv_content)).getText().toString());

        // an article without its hot time binds without one
        ((BaseQuickAdapter<MultiNewsArticleDataBean, ?>) list.getAdapter())
                .addData(new Gson().fromJson("{\"title\":\"无时间\",\"source\":\"走路人报\"}", MultiNewsArticleDataBean.class));
        // The added row sits at position 4, past the four feed rows, and must be scrolled to and
        // laid out before it has a holder.
        list.scrollToPosition(4);
        layout(list);
        // The expected text shows the source, a comment count that defaults to 0, and an empty
        // part at the end where the hot time would go.
        assertEquals("走路人报 - 0评论 - ", ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_extra)).getText().toString());
    }

    /**
     * Depth-first search for the first TextView whose text equals text. From the match it climbs
     * to the ancestor that is a direct child of a ListView and fires performItemClick with that
     * row's position and id, as a tap on a popup list entry would. It returns true at the first
     * match so the loop stops, and false when nothing in the tree matches.
     */
    static boolean clickItem(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
            ListView list = (ListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickItem(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aFailedFeedStopsTheSpinnerAndShowsTheErrorPage() {
        // The server is stopped before the drawer tap, so the very first feed request fails.
        server.stop(0);
        MainActivity host = tapDrawer(R.id.item_toutiao);
        TouTiaoDetailFragment hot = findVisible(host.getSupportFragmentManager(), TouTiaoDetailFragment.class);
        SmartRefreshLayout refresh = hot.getView().findViewById(R.id.smart_refresh_layout);
        // Waiting for the error page first means the refresh below starts from the failed state.
        waitFor("error page", () -> hot.getView().findViewById(R.id.page_error_retry).isShown());
        refresh.autoRefresh();
        // autoRefresh is checked to enter Refreshing at once; the wait below then shows that the
        // failed request returns the header to None instead of leaving it spinning.
        assertEquals(RefreshState.Refreshing, refresh.getState());
        waitFor("the header stops (F7)", () -> refresh.getState() == RefreshState.None);
        // After the failed refresh the error page is still the one shown.
        assertTrue(hot.getView().findViewById(R.id.page_error_retry).isShown());
    }
}
