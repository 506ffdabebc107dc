/*
 * Tests the 资讯 tab in MainActivity: one tab per saved channel, each backed by a NewsListFrament
 * whose rows come from the NEWS_SUMMARY rows shipped with the app and read through GreenDaoManager
 * in pages of twenty. openNewsTab and firstList find the fragment and its visible list.
 * lastRowText, also used by other tests, reads the footer row's text to tell loading states apart.
 * The tests cover paging to the end and the fab scrolling back to the top, the raw page sizes from
 * the database, and a channel without rows showing the empty page.
 */
package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsInfoFragment;
import com.wellero.sszz.mywalkman.ui.news.NewsListFrament;

import com.wellero.sszz.mywalkman.utils.ACache;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the 资讯 tab (MainFragment tab 0), one list per channel over the shipped NEWS_SUMMARY rows. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest extends NewsTestSupport {

    /**
     * Channel tabs are filled after the channels are loaded, so callers get the fragment only once
     * at least one tab exists.
     */
    static NewsInfoFragment openNewsTab(MainActivity main) {
        NewsInfoFragment news = findVisible(main.getSupportFragmentManager(), NewsInfoFragment.class);
        TabLayout tabs = news.getView().findViewById(R.id.tablayout);
        waitFor("channel tabs", () -> tabs.getTabCount() > 0);
        return news;
    }

    static RecyclerView firstList(NewsInfoFragment news) {
        // The list is looked up on the child fragment manager, where the channel pages live;
        // findVisible picks the selected one.
        return findVisible(news.getChildFragmentManager(), NewsListFrament.class).getView().findViewById(R.id.recyclerView);
    }

    static int data(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Scrolls to the end, so the load-more row is bound and asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // The last adapter position is the load-more footer, one past the last data row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        idleFor20Millis();
    }

    @Test
    public void channelTabsListRowsPageOnAndEnd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsInfoFragment news = openNewsTab(main);
        TabLayout tabs = news.getView().findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("头条", tabs.getTabAt(0).getText());
        assertEquals("体育", tabs.getTabAt(2).getText());

        RecyclerView list = firstList(news);
        // Page 0 of this channel holds 20 rows.
        waitFor("first page", () -> data(list) == 20);
        layout(list);
        TextView title = list.getChildAt(0).findViewById(R.id.news_summary_title_tv);
        assertEquals("头条新闻 1（长标题）", title.getText().toString());

        scrollToEnd(list);
        // The channel has 22 rows, so page 1 adds 2 and the footer then reports the end with the
        // count unchanged.
        waitFor("second page", () -> data(list) == 22);
        scrollToEnd(list);
        waitFor("end of the channel", () -> "没有更多数据".equals(lastRowText(list)));
        assertEquals(22, data(list));

        // the fab sends the list back to the top
        news.getView().findViewById(R.id.fab).performClick();
        waitFor("back at the top", () -> {
            layout(list);
            // Layout runs inside the wait so the scroll back is applied before the first visible
            // position is read.
            return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0;
        });
    }

    /**
     * Returns null when the last row is not bound, for example off screen. Otherwise it treats the
     * footer's item view as a ViewGroup whose first child is its TextView.
     */
    static String lastRowText(RecyclerView list) {
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return row == null ? null : ((TextView) ((android.view.ViewGroup) row.itemView).getChildAt(0)).getText().toString();
    }

    @Test
    public void newsRowsShipWithTheAppAndComeInPagesOfTwenty() {
        GreenDaoManager db = GreenDaoManager.getInstance();
        // The second argument is the page index: 22 rows give 20, 2 and 0 for pages 0, 1 and 2,
        // and page 1 starts at row 21.
        assertEquals(20, db.getNewsList("T1348647909107", 0).size());
        assertEquals(2, db.getNewsList("T1348647909107", 1).size());
        assertEquals(0, db.getNewsList("T1348647909107", 2).size());
        assertEquals("头条新闻 21", db.getNewsList("T1348647909107", 1).get(0).getTitle());
        assertEquals(3, db.getNewsList("T1348649580692", 0).size());
        // a channel with no rows: its list shows the empty page
        assertTrue(db.getNewsList("T1348648141035", 0).isEmpty());
        // loaded once: asking again adds no rows
        assertEquals(20, db.getNewsList("T1348647909107", 0).size());
        // The table still holds 31 rows after the repeated read, so asking again did not add rows.
        assertEquals(31, db.getDaoSession().getNewsSummaryDao().count());
    }

    @Test
    public void aChannelWithoutRowsShowsTheEmptyPage() {
        ArrayList<NewsChannelBean> mine = new ArrayList<>();
        mine.add(new NewsChannelBean("军事", "T1348648141035", "list", 0, false));
        // The saved channel list is replaced before MainActivity is built, so the tab holds only
        // this one channel, which has no rows.
        ACache.get(BaseApplication.getContext()).put("CHANNEL_MINE", mine);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = firstList(openNewsTab(main));
        ViewGroup page = (ViewGroup) list.getParent();
        // The empty page is the third child of the list's parent, shown while the list itself is
        // GONE.
        waitFor("empty page", () -> list.getVisibility() == View.GONE && page.getChildAt(2).getVisibility() == View.VISIBLE);
        assertEquals(0, data(list));
    }
}
