/*
 * Robolectric tests of the genre movie grid, started as the drawer item starts
 * MovieDisplayActivity, using MovieTestBase's start, fromDrawer, waitFor and server. Pages come
 * from the base's server: the first page holds at least ten movies, the next brings the total to
 * twelve, and the page after that is empty, which ends load-more. A second test stops the server
 * and checks that a failed refresh shows the error tip and stops the spinner.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.main.MovieDisplayActivity;
import com.wellero.sszz.mywalkman.ui.movie.MovieAdapter;
import com.wellero.sszz.mywalkman.ui.movie.view.MovieFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Movies by genre (drawer item_test_2 -> MovieDisplayActivity -> MovieFragment). */
@RunWith(RobolectricTestRunner.class)
public class MovieGenreTest extends MovieTestBase {

    @Test
    public void gridShowsRatedMoviesAndLoadsMoreUntilAnEmptyPage() {
        MovieDisplayActivity activity = start(MovieDisplayActivity.class, fromDrawer(R.id.item_test_2, MovieDisplayActivity.class));
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The adapter is polled for until it is a MovieAdapter, and only then cast.
        waitFor("adapter", () -> grid.getAdapter() instanceof MovieAdapter);
        MovieAdapter adapter = (MovieAdapter) grid.getAdapter();
        waitFor("page 0", () -> adapter.getData().size() >= 10);

        // The first row must be bound before its views can be read.
        waitFor("row 0", () -> grid.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("推荐电影1", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("6.9", ((TextView) row.findViewById(R.id.tv_rating)).getText().toString());

        // Scrolling to the end binds the load-more row, which asks for the next page.
        waitFor("page 1", () -> {
            // The scroll is repeated on each poll, because the last position moves as rows are
            // added.
            grid.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 12;
        });
        waitFor("end of pages", () -> "没有更多数据".equals(loadMoreRowText(grid)));
        // The empty page adds nothing: the count stays at 12.
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void aFailedPullToRefreshStopsTheSpinner() {
        MovieDisplayActivity activity = start(MovieDisplayActivity.class, fromDrawer(R.id.item_test_2, MovieDisplayActivity.class));
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor("page 0", () -> ((MovieAdapter) grid.getAdapter()).getData().size() >= 10);

        // With the server stopped, the refresh request below must fail.
        server.stop(0);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // what the layout calls when the user pulls down and lets go
        ((MovieFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onRefresh();
        // Waits until the overlay's reload button is actually on screen, meaning the error tip is
        // showing.
        waitFor("error tip", () -> activity.findViewById(R.id.loading_tip_reload).isShown());
        assertFalse(swipe.isRefreshing());
    }
}
