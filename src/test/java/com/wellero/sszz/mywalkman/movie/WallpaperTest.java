/*
 * Opens the wallpaper screen from the drawer and checks its five category tabs by title. It then
 * pages the first tab's grid from thirty wallpapers to thirty-two, after which no more load.
 * Finally it clicks the last wallpaper and checks what the viewer intent carries.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.ui.pictures.PictureMainActivity;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.ui.wallpaper.WallpaperAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallpapers (drawer item_picture -> PictureMainActivity): category tabs, pages from the local table, viewer. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends MovieTestBase {

    @Test
    public void categoryTabsPageTheShippedWallpapersAndOpenTheViewer() {
        PictureMainActivity activity = start(PictureMainActivity.class, fromDrawer(R.id.item_picture, PictureMainActivity.class));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager's adapter appears only once the categories load, so both its presence and its
        // count are polled.
        waitFor("tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals("美女", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("文字", pager.getAdapter().getPageTitle(4).toString());

        // The pager's first child view holds the grid and refresh layout used below.
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Page 0 gives thirty wallpapers; page 1 adds two, for a total of 32.
        waitFor("page 0", () -> grid.getAdapter() != null && ((WallpaperAdapter) grid.getAdapter()).getData().size() == 30);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        SmartRefreshLayout refresh = pager.getChildAt(0).findViewById(R.id.smart_refresh_layout);

        assertTrue(refresh.autoLoadMore());
        // Both the size and the idle state are awaited, so the next load-more is not refused
        // because a load is still running.
        waitFor("page 1", () -> adapter.getData().size() == 32 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor("no more", () -> refresh.getState() == RefreshState.None);
        // The page after page 1 is empty, so loading more is refused from then on and the count
        // stays at 32.
        assertFalse(refresh.autoLoadMore());
        assertEquals(32, adapter.getData().size());

        // Position 31 is the last wallpaper. The viewer gets all 32 pictures and index 31, and the
        // last picture's title matches the wallpaper site.
        clickRow(grid, 31);
        Intent next = nextStarted();
        assertEquals(PicturesDetailActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PictureBean> pictures = next.getParcelableArrayListExtra("GIRLS_URL");
        assertEquals(32, pictures.size());
        assertEquals(31, next.getIntExtra("selectedIndex", -1));
        assertEquals("http://img.wallpaper.mywalkman/img/4.png", pictures.get(31).picUrl);
        assertEquals("www.wallpaper.mywalkman", pictures.get(31).picTitle);
    }
}
