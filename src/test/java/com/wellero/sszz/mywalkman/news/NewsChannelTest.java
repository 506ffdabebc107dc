/*
 * Tests channel editing from the 资讯 tab. Its add button starts NewsChannelActivity, whose mine and
 * more grids trade channels on tap. The toolbar action saves both lists to ACache under
 * CHANNEL_MINE and CHANNEL_MORE and finishes. The news tab, still alive in the same MainActivity,
 * then rebuilds its tabs from the saved list. data reads a grid's adapter list; tap lays the grid
 * out, clicks a cell and idles briefly so the move is applied before the next assertion.
 */
package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsChannelActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsInfoFragment;
import com.wellero.sszz.mywalkman.utils.ACache;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Job 2: channel editing from the 资讯 tab's add button; a save rebuilds the tabs. */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelTest extends NewsTestSupport {

    static List<NewsChannelBean> data(RecyclerView grid) {
        return ((BaseQuickAdapter<NewsChannelBean, ?>) grid.getAdapter()).getData();
    }

    /**
     * Layout comes first because a grid that has not been laid out has no view holders to click.
     */
    static void tap(RecyclerView grid, int position) {
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor20Millis();
    }

    @Test
    public void channelsMoveBetweenMineAndMoreAndTheTabsFollowTheSave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsInfoFragment news = NewsTabsTest.openNewsTab(main);
        news.getView().findViewById(R.id.add_channel_iv).performClick();
        assertEquals(NewsChannelActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The test only checks which class the add button started; the editor itself is built
        // directly, since Robolectric does not launch it.
        NewsChannelActivity edit = Robolectric.buildActivity(NewsChannelActivity.class).setup().get();
        RecyclerView mine = edit.findViewById(R.id.news_channel_mine_rv);
        RecyclerView more = edit.findViewById(R.id.news_channel_more_rv);
        // Both grids get their adapters after the saved channels are loaded, so they are awaited
        // before being read.
        waitFor("both grids", () -> mine.getAdapter() != null && more.getAdapter() != null);
        assertEquals(3, data(mine).size());
        assertEquals(3, data(more).size());

        tap(more, 1); // 财经 joins mine
        assertEquals("财经", data(mine).get(3).getChannelName());
        assertEquals(2, data(more).size());
        tap(mine, 0); // 头条 is fixed: it stays
        assertEquals("头条", data(mine).get(0).getChannelName());
        tap(mine, 3); // 财经 is not fixed: back to more
        assertEquals(3, data(mine).size());
        assertEquals("财经", data(more).get(2).getChannelName());
        tap(more, 0); // 娱乐 joins mine

        edit.findViewById(R.id.tv_toolbar_tight).performClick();
        idleFor20Millis();
        assertTrue(edit.isFinishing());
        // The counts follow the taps: mine goes 3, 4, 4, 3, 4 and more goes 3, 2, 2, 3, 2, so 4
        // and 2 entries are saved.
        List<NewsChannelBean> saved = (List<NewsChannelBean>) ACache.get(BaseApplication.getContext()).getAsObject("CHANNEL_MINE");
        assertEquals(4, saved.size());
        assertEquals(2, ((List<?>) ACache.get(BaseApplication.getContext()).getAsObject("CHANNEL_MORE")).size());

        TabLayout tabs = news.getView().findViewById(R.id.tablayout);
        // The rebuilt tabs follow the saved order, so 娱乐, added last, is tab 3.
        waitFor("tabs rebuilt", () -> tabs.getTabCount() == 4);
        assertEquals("娱乐", tabs.getTabAt(3).getText());
    }
}
