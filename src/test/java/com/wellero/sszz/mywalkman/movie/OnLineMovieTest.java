/*
 * Drives the online channel list and the play screen against the served data. The list tests start
 * OnLineMovieListActivity with a channel title extra and wait for page 1. They then trigger
 * SmartRefreshLayout's load-more and watch the adapter size and the refresh state. One list test
 * stops and restarts the server to show that a failed page is asked for again. The player tests
 * start OnLineMoviePlayActivity either with the extras alone or by walking home, channel and list,
 * then check details, a recommendation click, fullscreen toggling and back handling.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;
import com.wellero.sszz.mywalkman.ui.movie_play.MovieActivity;
import com.wellero.sszz.mywalkman.ui.online.MoviesListAdapter;
import com.wellero.sszz.mywalkman.ui.online.OnLineMovieListActivity;
import com.wellero.sszz.mywalkman.ui.online.OnLineMoviePlayActivity;
import com.wellero.sszz.mywalkman.ui.online.PlayMovieAdapter;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import contentserver.ContentServer;

import java.nio.file.Paths;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Online movies: a channel's pages, the play screen (the home is in OnLineHomeTest). */
@RunWith(RobolectricTestRunner.class)
public class OnLineMovieTest extends MovieTestBase {

    @Test
    public void channelPagesUntilAnEmptyPageWithoutRepeatsAndOpensThePlayer() {
        OnLineMovieListActivity activity = start(OnLineMovieListActivity.class,
                intent(OnLineMovieListActivity.class).putExtra("online_movie_tittle", "好莱坞"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MoviesListAdapter adapter = (MoviesListAdapter) list.getAdapter();
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        // Page 1 of 好莱坞 holds ten movies, and the later counts build on this.
        waitFor("page 1", () -> adapter.getData().size() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.loadedTip).getVisibility()); // the loading tip is gone

        // autoLoadMore returns true only when it actually starts a load. Waiting for the state to
        // return to None marks the page as handled.
        assertTrue(refresh.autoLoadMore());
        waitFor("page 2", () -> refresh.getState() == RefreshState.None);
        // Page 2 adds two movies, so 10 + 2 = 12.
        assertEquals(12, adapter.getData().size());
        HashSet<String> ids = new HashSet<>();
        for (MoviesDetailBean movie : adapter.getData()) ids.add(movie.getDataId());
        // Twelve distinct ids show that no movie was appended twice across the two pages.
        assertEquals(12, ids.size());

        // Page 3 is empty: paging ends.
        assertTrue(refresh.autoLoadMore());
        waitFor("page 3", () -> refresh.getState() == RefreshState.None);
        // Once the empty page 3 has ended paging, the layout refuses to load more, so the call
        // returns false and the list stays at twelve.
        assertFalse(refresh.autoLoadMore());
        assertEquals(12, adapter.getData().size());

        clickRow(list, 0);
        Intent next = nextStarted();
        assertEquals(OnLineMoviePlayActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is the first movie, and its id, hl01, reaches the player under the "id" extra.
        assertEquals("hl01", next.getStringExtra("id"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        OnLineMovieListActivity activity = start(OnLineMovieListActivity.class,
                intent(OnLineMovieListActivity.class).putExtra("online_movie_tittle", "好莱坞"));
        MoviesListAdapter adapter = (MoviesListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        waitFor("page 1", () -> adapter.getData().size() == 10);

        // Stopping the in-process server makes the page 2 request fail. The adapter must keep its
        // ten movies, and the layout must return to None so loading can be retried.
        server.stop(0);
        assertTrue(refresh.autoLoadMore());
        waitFor("failure", () -> refresh.getState() == RefreshState.None);
        assertEquals(10, adapter.getData().size());

        // The new server listens on a fresh port, so the API host property is pointed at it before
        // asking again.
        server = ContentServer.start(0, Paths.get("stubs/data"));
        System.setProperty("mywalkman.api", "http://127.0.0.1:" + server.getAddress().getPort());
        assertTrue(refresh.autoLoadMore());
        waitFor("page 2 again", () -> adapter.getData().size() == 12);
        // Index 10 is the first movie of page 2. It shows that page 2 itself, not the page after
        // it, was requested after the failure.
        assertEquals("hl11", adapter.getData().get(10).getDataId());
    }

    @Test
    public void aLabelWithoutChannelShowsTheEmptyState() {
        // Neither label has a channel to page. Each label starts its own activity, and passing the
        // label as the assertion message names which one failed.
        for (String label : new String[]{"专题", "直播专区"}) {
            OnLineMovieListActivity activity = start(OnLineMovieListActivity.class,
                    intent(OnLineMovieListActivity.class).putExtra("online_movie_tittle", label));
            View tip = activity.findViewById(R.id.loadedTip);
            TextView text = tip.findViewById(R.id.loading_tip_text);
            assertEquals(label, View.VISIBLE, tip.getVisibility());
            assertEquals(label, activity.getString(R.string.loading_tip_empty), text.getText().toString());
        }
    }

    @Test
    public void playerShowsTheMovieAndARecommendationReloadsIt() {
        // As the push message H12 opens it: id, title and picture, no shared element.
        OnLineMoviePlayActivity activity = start(OnLineMoviePlayActivity.class, intent(OnLineMoviePlayActivity.class)
                .putExtra("id", "hl01").putExtra("title", "好莱坞影片1").putExtra("img_url", "http://img.svipmovie.com/poster/1.png"));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        PlayMovieAdapter adapter = (PlayMovieAdapter) list.getAdapter();
        // Three details rows are expected for hl01. The header's title view exists only once the
        // header has bound, hence the second wait.
        waitFor("details", () -> adapter.getData().size() == 3);
        waitFor("header", () -> activity.findViewById(R.id.tv_title) != null);
        assertEquals("好莱坞影片1", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("演员: 演员甲 演员乙", ((TextView) activity.findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("好莱坞影片1的剧情简介。", ((TextView) activity.findViewById(R.id.expandable_text)).getText().toString());

        clickRow(list, 1); // row 0 is the header; row 1 is 好莱坞影片2
        waitFor("reloaded", () -> "好莱坞影片2".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString()));
        // The list drops from three rows to two, so the data for 好莱坞影片2 replaced the old rows
        // instead of being added to them.
        assertEquals(2, adapter.getData().size());
    }

    @Test
    public void fullscreenButtonAndBackOnThePlayerFromTheDrawer() {
        MovieActivity home = start(MovieActivity.class, fromDrawer(R.id.item_movie, MovieActivity.class));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor("sections", () -> rows(grid) == 5);
        clickRow(grid, 1); // 好莱坞
        // Each hop takes the intent the previous click started and launches it here, because
        // Robolectric records started activities without launching them.
        OnLineMovieListActivity channel = start(OnLineMovieListActivity.class, nextStarted());
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        waitFor("page 1", () -> rows(list) > 1);
        clickRow(list, 0);
        OnLineMoviePlayActivity player = start(OnLineMoviePlayActivity.class, nextStarted());
        // No shared-element transition runs here to end in the details request: a pull to refresh asks for them.
        ((SmartRefreshLayout) player.findViewById(R.id.mRefreshLayout)).autoRefresh();
        // The pull to refresh is what asks for the details, and three rows show they arrived.
        waitFor("details", () -> ((PlayMovieAdapter) ((RecyclerView) player.findViewById(R.id.mRecyclerView)).getAdapter()).getData().size() == 3);
        JzvdStd video = player.findViewById(R.id.videoplayer);
        // The player starts in the normal screen mode.
        assertEquals(Jzvd.SCREEN_NORMAL, video.screen);

        video.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, video.screen);
        video.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_NORMAL, video.screen);
        // Fullscreen is entered a third time to set up the back checks. The first back only leaves
        // fullscreen and keeps the activity; the second back finishes it.
        video.fullscreenButton.performClick();
        player.onBackPressed(); // leaves fullscreen only
        assertEquals(Jzvd.SCREEN_NORMAL, video.screen);
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
