/*
 * Tests the pictures tab of MainActivity's bottom tabs and its presenter. The first test selects
 * tab 1 and takes the PicturesFragment as MainFragment's second child fragment. It pages through
 * the load-more row until the end text shows, reselects the tab to reload, then opens the viewer.
 * The second test adds a server route for page 1 that names a missing picture and checks each
 * cell's layout size. The third test drives PicturesPresenter directly with a do-nothing view and
 * records the query the Pixabay route receives.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.PhotoGirl;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.bean.PixabayBean;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.main.MainFragment;
import com.wellero.sszz.mywalkman.ui.news.PicturesFragment;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesContract;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesListAdapter;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesModel;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 美图 tab (MainFragment tab 1): gank photo waterfall, paging, reselect, viewer. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTabTest extends MovieTestBase {

    @Test
    public void tabOneShowsPhotosPagesToTheEndAndOpensTheViewer() {
        MainActivity host = start(MainActivity.class, intent(MainActivity.class));
        TabLayout tabs = host.findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(1).select();
        PicturesFragment pictures = (PicturesFragment) host.findFragment(MainFragment.class)
                .getChildFragmentManager().getFragments().get(1);
        RecyclerView grid = pictures.getView().findViewById(R.id.recyclerView);
        PicturesListAdapter adapter = (PicturesListAdapter) grid.getAdapter();
        // Page 2 adds two photos to reach six, so page 1 holds four.
        waitFor("page 1", () -> adapter.getData().size() >= 4);

        // The load-more row asks for page 2 (2 photos), then page 3 is empty: the end.
        waitFor("page 2", () -> {
            // Reading the row also scrolls to it, which binds the load-more row and asks for the
            // next page. Repeating this inside the wait keeps asking until the data grows.
            loadMoreRowText(grid);
            return adapter.getData().size() == 6;
        });
        // Page 3 comes back empty, so the load-more row switches to its end text.
        waitFor("the end", () -> "没有更多数据".equals(loadMoreRowText(grid)));
        // Index 5 is the last photo, the second one of page 2.
        assertEquals("http://img.gank.io/girl/2.png", adapter.getData().get(5).getUrl());

        // Reselecting the tab scrolls up and reloads from page 1; scrolling to the end loads page 2 again.
        tabs.getTabAt(1).select();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = pictures.getView().findViewById(R.id.swipeRefreshLayout);
        // The refresh is checked right after reselecting, while the reload is still running.
        assertTrue(swipe.isRefreshing());
        waitFor("refreshed", () -> !swipe.isRefreshing());
        waitFor("pages again", () -> {
            loadMoreRowText(grid);
            // Requiring isLoading to be false makes sure the page 2 request has finished, not just
            // begun, before a row is clicked.
            return adapter.getData().size() == 6 && !adapter.isLoading();
        });
        assertEquals("http://img.gank.io/girl/1.png", adapter.getData().get(0).getUrl());

        // Position 2 is the third photo. The viewer gets all six photos and index 2, and the title
        // equals the host of the photo's URL.
        clickRow(grid, 2);
        Intent next = nextStarted();
        assertEquals(PicturesDetailActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PictureBean> list = next.getParcelableArrayListExtra("GIRLS_URL");
        assertEquals(6, list.size());
        assertEquals(2, next.getIntExtra("selectedIndex", -1));
        assertEquals("img.gank.io", list.get(2).picTitle);
    }

    @Test
    public void aMissingPictureIsRetriedWithAnotherAndTheOthersShow() {
        // Page 1 names one picture the server doesn't have.
        byte[] page = "{\"data\":[{\"url\":\"http://img.gank.io/girl/1.png\"},{\"url\":\"http://img.gank.io/girl/gone.png\"}]}".getBytes();
        // A more specific context path takes precedence in the JDK HttpServer. So page 1 holds two
        // photos here, and the server has no file for the second one.
        server.createContext("/gank.io/api/v2/data/category/Girl/type/Girl/page/1/", ex -> {
            // The length is sent with the headers, then the body is written, and closing the
            // exchange ends the response.
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        MainActivity host = start(MainActivity.class, intent(MainActivity.class));
        ((TabLayout) host.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();
        PicturesFragment pictures = (PicturesFragment) host.findFragment(MainFragment.class)
                .getChildFragmentManager().getFragments().get(1);
        RecyclerView grid = pictures.getView().findViewById(R.id.recyclerView);
        PicturesListAdapter adapter = (PicturesListAdapter) grid.getAdapter();
        // Each cell takes its loaded picture's size: girl/1.png (2:3) and, retried, a banner (16x9).
        waitFor("both pictures", () -> photo(grid, 0).getLayoutParams().width > 0 && photo(grid, 1).getLayoutParams().width == 16);
        ViewGroup.LayoutParams first = photo(grid, 0).getLayoutParams(), retried = photo(grid, 1).getLayoutParams();
        // A 2:3 picture keeps its ratio: for example, a width of 200 gives a height of 200 * 3 / 2
        // = 300.
        assertEquals(first.width * 3 / 2, first.height);
        assertEquals(9, retried.height);
        // The adapter's data now holds the retry's URL for position 1.
        assertTrue(adapter.getData().get(1).getUrl().startsWith("http://img.banner.mywalkman/banner/"));
    }

    /**
     * Returns the photo view of a bound row. The row must be on screen; otherwise
     * findViewHolderForAdapterPosition returns null and this call throws.
     */
    static View photo(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_photo);
    }

    @Test
    public void pixabayAsksForThePageAndSizeGiven() {
        List<String> asked = new ArrayList<>();
        // The route records each query string and answers with an empty hits list.
        server.createContext("/pixabay.com/api/", ex -> {
            asked.add(ex.getRequestURI().getQuery());
            byte[] none = "{\"hits\":[]}".getBytes();
            ex.sendResponseHeaders(200, none.length);
            ex.getResponseBody().write(none);
            ex.close();
        });
        PicturesPresenter presenter = new PicturesPresenter();
        // Every view callback does nothing, because only the outgoing request is checked.
        presenter.setVM(new PicturesContract.View() {
            @Override public void returnPictures(List<PhotoGirl> list) { }
            @Override public void returnPixabay(List<PixabayBean.HitsBean> hits) { }
            @Override public void stopLoading() { }
            @Override public void showErrorTip(String msg) { }
            @Override public void showEmptyLayout() { }
        }, new PicturesModel());
        presenter.getPixabayData(2, 20);
        waitFor("request", () -> asked.size() == 1);
        // Splitting on & makes the check independent of parameter order and of any other
        // parameters.
        List<String> query = Arrays.asList(asked.get(0).split("&"));
        assertTrue(asked.get(0), query.contains("page=2") && query.contains("per_page=20"));
    }
}
