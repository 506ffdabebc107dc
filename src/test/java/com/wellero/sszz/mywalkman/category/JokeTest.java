/*
 * Drives the joke pager from the category page of a Robolectric main activity, with responses
 * served by the shared support. openJokes clicks one of three category slots and fetches the
 * resulting JokeMainFragment by its class-name tag. tab then picks the child JokeFragment whose
 * JOKE_POSITION argument matches, so each test works on one list. The tests cover the pager's
 * starting position and tab titles, paging a list with load-more until the footer ends, the click
 * into a detail screen, a failed page being asked for again, and the selected-tab icon.
 */
package com.wellero.sszz.mywalkman.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.ui.joke.JokeFragment;
import com.wellero.sszz.mywalkman.ui.joke.JokeMainFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The joke pager opened from the category page's joke slots, its jandan lists and their paging. */
@RunWith(RobolectricTestRunner.class)
public class JokeTest extends CategoryTestSupport {

    /**
     * A new, empty folder for each test; only the failure test serves from it, so moving a file
     * inside it changes what the next request finds.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static JokeMainFragment openJokes(MainActivity main, int slot) {
        // Slot indices 0, 1 and 2 map to the three joke tiles in order; the first test opens slot
        // 1 and expects the pager to start on item 1.
        int[] slots = {R.id.ll_category_joke_1, R.id.ll_category_joke_2, R.id.ll_category_joke_3};
        categoryPage(main).getView().findViewById(slots[slot]).performClick();
        idle();
        // The fragment is looked up with its class name as the tag; if the click did not add it,
        // the assertion fails here rather than as a later NullPointerException.
        JokeMainFragment jokes = (JokeMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(JokeMainFragment.class.getName());
        assertNotNull(jokes);
        return jokes;
    }

    private static JokeFragment tab(JokeMainFragment jokes, int position) {
        // Searches the pager's child fragments instead of indexing the pager, because a ViewPager
        // only holds the pages it has created; an absent position fails the test and names the
        // position.
        for (Fragment f : jokes.getChildFragmentManager().getFragments()) {
            if (f instanceof JokeFragment && f.getArguments().getInt(JokeFragment.JOKE_POSITION) == position) {
                return (JokeFragment) f;
            }
        }
        throw new AssertionError("no joke tab " + position);
    }

    @Test
    public void pictureSlotOpensThePagerOnItsTabAndPagesToTheEnd() throws Exception {
        serve();
        MainActivity main = openCategoryTab();
        JokeMainFragment jokes = openJokes(main, 1);
        ViewPager pager = jokes.getView().findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        TabLayout tabs = jokes.getView().findViewById(R.id.tablayout);
        assertEquals("笑话", tabs.getTabAt(0).getText().toString());
        assertEquals("趣图", tabs.getTabAt(1).getText().toString());
        assertEquals("妹子", tabs.getTabAt(2).getText().toString());

        View page = tab(jokes, 1).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh_layout);
        // The served data gives 10 rows on the first page and 2 on the second; each autoLoadMore
        // that returns true has started a load.
        waitFor("first page", () -> rows(list) == 10);
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> rows(list) == 12);
        assertTrue(refresh.autoLoadMore());
        // The last page adds no rows, so the test waits for the refresh state to return to None
        // instead of a row count; autoLoadMore then returns false because the footer has ended at
        // 12 rows.
        waitFor("end", () -> refresh.getState() == RefreshState.None);
        assertEquals(12, rows(list));
        assertFalse(refresh.autoLoadMore());

        // a picture row: author, text, and a "2P" mark on a comment with two pictures
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // An explicit 720 by 4000 layout makes enough rows exist as child views that rows 0 and 1
        // can be read.
        list.layout(0, 0, 720, 4000);
        View row = list.getChildAt(0);
        assertEquals("网友1", ((TextView) row.findViewById(R.id.tv_bored_author)).getText().toString());
        assertEquals("2P", ((TextView) row.findViewById(R.id.tv_bored_pic_count)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_bored_pic_count).getVisibility());
    }

    @Test
    public void aPostOpensItsJandanDetail() throws Exception {
        serve();
        MainActivity main = openCategoryTab();
        JokeMainFragment jokes = openJokes(main, 0);
        RecyclerView list = tab(jokes, 0).getView().findViewById(R.id.recyclerView);
        waitFor("posts", () -> rows(list) == 10);
        clickFirstRow(list);
        // The click is not followed through; the test only reads the intent that the adapter asked
        // to start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhiHuDetailActivity.class.getName(), next.getComponent().getClassName());
        // The post travels as a serializable extra, and its id, 901, is also sent as the
        // ZHI_HU_ITEM_ID int extra.
        FreshNewsBean.PostsBean post = (FreshNewsBean.PostsBean) next.getSerializableExtra("JIAN_DAN_DATA");
        assertEquals(901, post.getId());
        assertEquals(901, next.getIntExtra("ZHI_HU_ITEM_ID", 0));
        assertEquals("煎蛋新鲜事 1", post.getTitle());
    }

    @Test
    public void aFailedPageIsAskedForAgainNotSkipped() throws Exception {
        Path dir = folder.getRoot().toPath();
        // Only the ooxx feed is copied into the temp folder, so that one file is all this test's
        // server can answer with.
        copy(dir, "i.jandan.net/jandan.get_ooxx_comments.json");
        serve(dir);
        MainActivity main = openCategoryTab();
        JokeMainFragment jokes = openJokes(main, 2);
        View page = tab(jokes, 2).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh_layout);
        waitFor("first page", () -> rows(list) == 10);

        Path feed = dir.resolve("i.jandan.net/jandan.get_ooxx_comments.json");
        Path away = dir.resolve("away.json");
        // With the feed moved out, the page 2 request fails; the rows must stay at 10 and the
        // refresh state must return to None.
        Files.move(feed, away);
        assertTrue(refresh.autoLoadMore());
        waitFor("failed page", () -> refresh.getState() == RefreshState.None);
        assertEquals(10, rows(list));

        // page 2 again (2 more rows), not page 3 (empty, the end)
        Files.move(away, feed);
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> rows(list) == 12);
    }

    @Test
    public void theSelectedTabShowsItsIcon() throws Exception {
        serve();
        MainActivity main = openCategoryTab();
        JokeMainFragment jokes = openJokes(main, 0);
        // initTabLayout is called again by hand with null before the tab is selected; selecting
        // tab 2 must show its iv_select_tab and hide the one on tab 0.
        jokes.initTabLayout(null);
        TabLayout tabs = jokes.getView().findViewById(R.id.tablayout);
        tabs.getTabAt(2).select();
        idle();
        assertEquals(View.VISIBLE, tabs.getTabAt(2).getCustomView().findViewById(R.id.iv_select_tab).getVisibility());
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_select_tab).getVisibility());
    }
}
