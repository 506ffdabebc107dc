/*
 * Tests the 热剧 screen, which MainActivity opens as a MovieActivity with the IS_HOT_VIDEO extra,
 * over the video channels stored in SharePrefUtil under video_channel_data. openHotVideos waits
 * for those channels to be stored, fires the drawer item, replays the started intent and returns
 * the visible VideosMainFragment; listOf then reaches each pager page's list. The tests cover tab
 * titles, row text and paging, an empty stored channel list with RxJava errors captured, and
 * opening and closing a video's detail page. The last test restarts the server after a failure and
 * retries the failed page from its footer row.
 */
package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.movie_play.MovieActivity;
import com.wellero.sszz.mywalkman.ui.news.VideosMainFragment;
import com.wellero.sszz.mywalkman.ui.video.VideoDetailFragment;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.ui.video.VideosFragment;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import cn.jzvd.JzvdStd;

import contentserver.ContentServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: 热剧 (MovieActivity with IS_HOT_VIDEO, as the drawer opens it) over the stored ifeng video channels. */
@RunWith(RobolectricTestRunner.class)
public class HotVideosTest extends NewsTestSupport {


    /**
     * Counts the adapter's data items only; getItemCount also includes the footer row, which is
     * why scrolling below uses getItemCount() - 1 to reach that footer.
     */
    static int data(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Asks the pager adapter for the page at position and casts it to VideosFragment; the page's
     * view must already exist, so tab 1 is selected before listOf(main, 1) is called.
     */
    static RecyclerView listOf(VideosMainFragment main, int position) {
        VideosFragment page = (VideosFragment) ((androidx.viewpager.widget.ViewPager) main.getView().findViewById(R.id.view_pager))
                .getAdapter().instantiateItem(main.getView().findViewById(R.id.view_pager), position);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Drawer 热剧 from MainActivity, once the category page (tab 我的) has stored the video channels. */
    static VideosMainFragment openHotVideos() {
        // MainActivity is built first because its category page is what stores the channels; the
        // wait polls the stored string until a known channel name appears in it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("stored channels", () -> SharePrefUtil.getInstance().getString("video_channel_data").contains("搞笑"));
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.item_hot_video, 0);
        // Gives the drawer action 500 ms of main-looper time before the started intent is read, so
        // that intent is there to be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Asserting the flag confirms the test replays the same intent the drawer sends, not a
        // hand-built one.
        assertTrue(intent.getBooleanExtra("IS_HOT_VIDEO", false));
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        idleFor20Millis();
        return findVisible(movie.getSupportFragmentManager(), VideosMainFragment.class);
    }

    @Test
    public void hotVideoTabsListVideosAndPageOn() {
        VideosMainFragment main = openHotVideos();
        TabLayout tabs = main.getView().findViewById(R.id.tablayout);
        // Tabs appear after the stored channels are read; 推荐 comes first, ahead of the stored
        // channels such as 搞笑.
        waitFor("tabs", () -> tabs.getTabCount() == 3);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("搞笑", tabs.getTabAt(1).getText());

        RecyclerView hot = listOf(main, 0);
        waitFor("hot videos", () -> data(hot) == 3);
        layout(hot);
        assertEquals("推荐视频 1", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_from_des)).getText().toString());
        assertEquals("1.2万次播放", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_play_time)).getText().toString());
        // Scrolling to the last adapter position binds the load-more footer, which asks for page 2
        // and takes the count from 3 to 4.
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        layout(hot);
        waitFor("hot page 2", () -> data(hot) == 4);

        // The tab is selected before listOf so that the 搞笑 page exists and has a view.
        tabs.getTabAt(1).select();
        RecyclerView funny = listOf(main, 1);
        waitFor("channel videos", () -> data(funny) == 2);
        layout(funny);
        // The channel has only two videos, so the footer turns to its end text and the count stays
        // at 2.
        waitFor("end of the channel", () -> "没有更多数据".equals(NewsTabsTest.lastRowText(funny)));
        assertEquals(2, data(funny));
    }

    @Test
    public void noStoredChannelsLeaveThePagerEmpty() {
        SharePrefUtil.getInstance().putString("video_channel_data", "[]"); // what an answer without channels stores
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device these end the app
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putExtra("IS_HOT_VIDEO", true);
            MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
            long read = System.currentTimeMillis() + 500; // the channels are read off the main thread
            // No view change marks the end of the background read, so the wait only passes 500 ms
            // of wall-clock time while looping.
            waitFor("channels read", () -> System.currentTimeMillis() > read);
            // The captured errors go into the failure message, so a crash in the background read
            // shows its cause.
            assertTrue(crashes.toString(), crashes.isEmpty());
            VideosMainFragment main = findVisible(movie.getSupportFragmentManager(), VideosMainFragment.class);
            // An empty channel list must leave the tab layout with zero tabs rather than fail.
            assertEquals(0, ((TabLayout) main.getView().findViewById(R.id.tablayout)).getTabCount());
        } finally {
            // Resetting the handler keeps the capture from reaching other tests that run in the
            // same JVM.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aRowOpensTheDetailPageThatPlaysItsVideo() {
        VideosMainFragment main = openHotVideos();
        RecyclerView hot = listOf(main, 0);
        waitFor("hot videos", () -> data(hot) == 3);
        layout(hot);
        // The first laid-out child is row 0; the detail page is then looked up on the activity's
        // fragment manager, not on VideosMainFragment's own.
        hot.getChildAt(0).performClick();
        idle();
        VideoDetailFragment detail = findVisible(main.getActivity().getSupportFragmentManager(), VideoDetailFragment.class);
        JzvdStd player = detail.getView().findViewById(R.id.jz_video_detail);
        // The player's data source must carry the row's video URL and title, which shows the
        // detail page was bound from the tapped row.
        assertTrue(player.jzDataSource.containsTheUrl("http://video.news.mywalkman/v/hot1.mp4"));
        assertEquals("推荐视频 1", player.jzDataSource.title);

        detail.getView().findViewById(R.id.rl_video_detail).performClick(); // closes it, back to the list
        idle();
        assertTrue(main.isVisible());
        // After the close, no VideoDetailFragment may still be visible and the list fragment is
        // shown again.
        assertNull(findVisible(main.getActivity().getSupportFragmentManager(), VideoDetailFragment.class));
    }

    @Test
    public void aFailedHotPageIsAskedForAgainFromItsRow() throws Exception {
        VideosMainFragment main = openHotVideos();
        RecyclerView hot = listOf(main, 0);
        waitFor("hot videos", () -> data(hot) == 3);
        // The server stops after the first page, so the request for page 2 fails and the footer
        // shows its retry text.
        server.stop(0);
        waitFor("failed page", () -> "加载失败，请点我重试".equals(NewsTabsTest.lastRowText(hot)));

        // Port 0 picks a free port, so the mywalkman.api property is set to the new address for
        // the retried request to reach the restarted server.
        server = ContentServer.start(0, Paths.get("stubs/data"));
        System.setProperty("mywalkman.api", "http://127.0.0.1:" + server.getAddress().getPort());
        // Position 3 follows the three loaded rows and is the failed footer; tapping it asks for
        // page 2 again.
        hot.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("page 2 again", () -> {
            // Layout runs inside the wait so that each check binds any newly arrived row.
            layout(hot);
            return data(hot) == 4;
        });
        // The fourth item is the first entry of page 2.
        assertEquals("推荐视频 4", ((VideoData) ((BaseQuickAdapter) hot.getAdapter()).getData().get(3)).getTitle());
    }
}
