/*
 * Checks two rules the screens depend on. First, OnLineMoviePresenter turns a known channel label
 * into its catalog id before asking the model, and calls showEmptyLayout for any other label
 * without asking. Second, GreenDaoManager fills the wallpaper table once from its shipped rows and
 * returns each category thirty rows a page.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.ui.online.OnLineMovieContract;
import com.wellero.sszz.mywalkman.ui.online.OnLineMoviePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the movie and wallpaper screens rest on: channel label to catalogId, the wallpaper table. */
@RunWith(RobolectricTestRunner.class)
public class MovieRulesTest {

    @Test
    public void eachChannelLabelAsksForItsCatalogAndOthersShowEmpty() {
        // Records each request as channel@start, so both the id passed and the start value are
        // checked.
        final List<String> asked = new ArrayList<>();
        final int[] empty = {0};
        OnLineMoviePresenter presenter = new OnLineMoviePresenter();
        presenter.setVM(new OnLineMovieContract.View() {
            @Override public void returnMoviesList(List<MoviesDetailBean> list) { }
            @Override public void stopLoading() { }
            @Override public void showErrorTip(String msg) { }
            @Override public void showEmptyLayout() { empty[0]++; }
        }, new OnLineMovieContract.Model() {
            @Override public Observable<List<MoviesDetailBean>> getMoviesList(String channelName, int start) {
                asked.add(channelName + "@" + start);
                // An empty observable completes without items, so only the model call is recorded.
                return Observable.empty();
            }
        });
        // Pairs of label and the catalog id the presenter must pass on for it, compared as
        // written.
        String[][] table = {
                {"大咖剧场", "402834815584e463015584e537bf0005"}, {"好莱坞", "402834815584e463015584e538140009"},
                {"热点资讯", "402834815584e463015584e539700019"}, {"日韩精选", "402834815584e463015584e538a2000f"},
                {"微电影", "0000000055b9a5a00155ba33b405000d"}, {"精彩推荐", "402834815584e463015584e53843000b"},
                {"大片抢先看", "402834815584e463015584e539330016"}, {"香港映象", "ff8080815b9075a6015b94ef79dc0284"},
                {"午夜剧场", "402834815584e463015584e5390d0014"}};
        for (String[] row : table) {
            asked.clear();
            presenter.loadData(row[0], 2);
            // The label is the assertion message, and the start value 2 must reach the model
            // unchanged.
            assertEquals(row[0], "[" + row[1] + "@2]", asked.toString());
        }
        asked.clear();
        // None of these three labels is in the table; each one must show the empty layout without
        // a request, so the count ends at 3.
        for (String label : new String[]{"直播专区", "专题", "没有的频道"}) presenter.loadData(label, 1);
        assertTrue(asked.isEmpty());
        assertEquals(3, empty[0]);
    }

    @Test
    public void wallpaperTableFillsFromTheShippedRowsAndPagesByThirty() {
        GreenDaoManager db = GreenDaoManager.getInstance();
        // Page 0 of this category returns a full page of 30 rows.
        List<WallpaperBean> first = db.getWallpaperList("4e4d610cdf714d2966000000", 0);
        assertEquals(30, first.size());
        // Reading once is enough for the whole table to hold 46 rows.
        assertEquals(46, db.getDaoSession().getWallpaperBeanDao().count());
        // Page 1 holds the remaining 2, so this category has 32 rows, and page 2 is empty.
        assertEquals(2, db.getWallpaperList("4e4d610cdf714d2966000000", 1).size());
        assertEquals(0, db.getWallpaperList("4e4d610cdf714d2966000000", 2).size());
        // Another category has only 4 rows, all on page 0.
        assertEquals(4, db.getWallpaperList("4e4d610cdf714d2966000003", 0).size());
        assertEquals("http://img.wallpaper.mywalkman/thumb/1.png", first.get(0).getThumb());
        // Loaded once: a second read does not add the rows again.
        db.getWallpaperList("5109e04e48d5b9364ae9ac45", 0);
        // Still 46 after a read from another category, so the rows are loaded only once.
        assertEquals(46, db.getDaoSession().getWallpaperBeanDao().count());
    }
}
