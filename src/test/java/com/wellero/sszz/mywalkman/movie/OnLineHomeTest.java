/*
 * Checks the online movies home as the drawer's movie item opens it. It waits for the grid
 * adapter's sections, compares their titles in order, and counts the grid rows and banner pages.
 * It then clicks the first section and reads the intent that click started.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.OnLineHomeData;
import com.wellero.sszz.mywalkman.ui.movie_play.MovieActivity;
import com.wellero.sszz.mywalkman.ui.online.OnLineAdapter;
import com.wellero.sszz.mywalkman.ui.online.OnLineMovieListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Online movies home, as the drawer's 电影 item opens it (MovieActivity hosting OnLineMovieFragment). */
@RunWith(RobolectricTestRunner.class)
public class OnLineHomeTest extends MovieTestBase {

    @Test
    public void drawerMovieShowsBannerAndSectionsAndOpensAChannel() {
        MovieActivity activity = start(MovieActivity.class, fromDrawer(R.id.item_movie, MovieActivity.class));
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        OnLineAdapter adapter = (OnLineAdapter) grid.getAdapter();
        // The sections come from the served data asynchronously, so the count is polled before the
        // titles are read.
        waitFor("sections", () -> adapter.getDatas().size() == 4);

        List<String> titles = new ArrayList<>();
        for (OnLineHomeData section : adapter.getDatas()) titles.add(section.getTitle());
        // "IN"/"banner" sections with a moreURL; the AD section and the one without moreURL are left out.
        assertEquals("[好莱坞, 微电影, 大咖剧场, 专题]", titles.toString());
        // There are five rows for four sections, so one row sits before them; that is why the
        // first section, 好莱坞, is clicked at adapter position 1 below.
        assertEquals(5, adapter.getItemCount());
        BGABanner banner = activity.findViewById(R.id.banner);
        // The banner's first child is read as its ViewPager, and three pages are expected from the
        // served banner data.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        clickRow(grid, 1);
        Intent next = nextStarted();
        assertEquals(OnLineMovieListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("好莱坞", next.getStringExtra("online_movie_tittle"));
    }
}
