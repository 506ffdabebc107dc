/*
 * Runs the novel features end to end on the stub data, starting each screen with the intent the
 * app uses: home and book city, ranking tabs, search, book detail with the shelf, shelf time text,
 * and the reader. Most tests call serve(), start an activity, and poll with waitFor until the rows
 * or text match the stubs. Some tests feed one screen into the next, for example detail adding a
 * book that the shelf then lists. The shared BookRepository ties those screens together.
 */
package com.wellero.sszz.mywalkman.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.local.BookRepository;
import com.wellero.sszz.mywalkman.ui.novel.BookCityFragment;
import com.wellero.sszz.mywalkman.ui.novel.BookDetailActivity;
import com.wellero.sszz.mywalkman.ui.novel.BookShelfFragment;
import com.wellero.sszz.mywalkman.ui.novel.KeyWordAdapter;
import com.wellero.sszz.mywalkman.ui.novel.NovelActivity;
import com.wellero.sszz.mywalkman.ui.novel.ReadActivity;
import com.wellero.sszz.mywalkman.ui.novel.SearchBookActivity;
import com.wellero.sszz.mywalkman.ui.novel.SearchResultAdapter;
import com.wellero.sszz.mywalkman.ui.novel.SecondBookRankActivity;
import com.wellero.sszz.mywalkman.utils.BookManager;
import com.wellero.sszz.mywalkman.utils.FormatUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;
import com.wellero.sszz.mywalkman.widget.read.PageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The novel jobs on the sample data, each started the way the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class NovelJobsTest extends NovelTestBase {

    /**
     * No extras, as the drawer item starts it.
     */
    private static Intent novel() {
        return new Intent(RuntimeEnvironment.getApplication(), NovelActivity.class);
    }

    /**
     * Reads text from any root view, which lets the detail test search the decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void novelHomeShowsTheShelfAndTheBookCity() throws Exception {
        serve();
        // drawer item_novel: no extras, the shelf first
        NovelActivity home = start(NovelActivity.class, novel());
        ViewPager pager = home.findViewById(R.id.novel_view_pager);
        // The shelf is page 0 and the book city page 1.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        View shelf = fragment(home, BookShelfFragment.class).getView();
        // The shelf has no saved books at this point, so it shows its empty view.
        waitFor("empty shelf", () -> shelf.findViewById(R.id.shelf_tv_empty).getVisibility() == View.VISIBLE);
        RecyclerView city = fragment(home, BookCityFragment.class).getView().findViewById(R.id.city_recycler);
        // Five rows in the city list from the stub rankings, headers included.
        waitFor("rankings", () -> rows(city) == 5);

        // push H7 picks the page
        NovelActivity pushed = start(NovelActivity.class, novel().putExtra("NOVEL", 1));
        // NOVEL = 1 selects the book city page.
        assertEquals(1, ((ViewPager) pushed.findViewById(R.id.novel_view_pager)).getCurrentItem());
    }

    @Test
    public void aRankingOpensWithWeekMonthAndAllTabs() throws Exception {
        serve();
        NovelActivity home = start(NovelActivity.class, novel());
        RecyclerView city = fragment(home, BookCityFragment.class).getView().findViewById(R.id.city_recycler);
        waitFor("rankings", () -> rows(city) == 5);
        clickRow(city, 0); // the male header: nothing
        assertNull(shadowOf(home).getNextStartedActivity());
        // Row 1 is the first male ranking. It opens a ranking screen whose indicator and pager
        // both hold three tabs.
        clickRow(city, 1);
        SecondBookRankActivity rank = next(home, SecondBookRankActivity.class);
        assertEquals(3, ((ViewGroup) rank.findViewById(R.id.indicator_rank)).getChildCount());
        ViewPager pager = rank.findViewById(R.id.viewpager_rank);
        assertEquals(3, pager.getAdapter().getCount());

        // Takes the fragment manager's list order as the tab order: week first, then month.
        List<Fragment> tabs = rank.getSupportFragmentManager().getFragments();
        RecyclerView week = tabs.get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView month = tabs.get(1).getView().findViewById(R.id.recyclerView);
        waitFor("week and month lists", () -> rows(week) == 4 && rows(month) == 3); // books + the "no more" footer
        // A book row opens BookDetailActivity with the book's id under BOOK_ID.
        clickRow(week, 0);
        Intent detail = shadowOf(rank).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("book-001", detail.getStringExtra("BOOK_ID"));
    }

    @Test
    public void searchShowsHotWordsPromptsAndBooks() throws Exception {
        serve();
        NovelActivity home = start(NovelActivity.class, novel());
        home.findViewById(R.id.novel_iv_search).performClick();
        SearchBookActivity search = next(home, SearchBookActivity.class);
        ViewGroup tags = search.findViewById(R.id.search_tg_hot);
        // Eight hot words from the stub. The refresh control replaces them, so the first becomes
        // 武侠.
        waitFor("hot words", () -> tags.getChildCount() == 8);
        assertEquals("星河旅人", ((TextView) tags.getChildAt(0)).getText().toString());
        search.findViewById(R.id.search_book_tv_refresh_hot).performClick();
        idleFor20Millis();
        assertEquals("武侠", ((TextView) tags.getChildAt(0)).getText().toString());

        TextView input = search.findViewById(R.id.input_search);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Typing swaps in KeyWordAdapter with two prompts. The search button then swaps in
        // SearchResultAdapter with one book.
        input.setText("星河");
        waitFor("prompts", () -> list.getAdapter() instanceof KeyWordAdapter && rows(list) == 2);
        search.findViewById(R.id.iv_search).performClick();
        waitFor("books", () -> list.getAdapter() instanceof SearchResultAdapter && rows(list) == 1);
        clickRow(list, 0);
        assertEquals("book-001", shadowOf(search).getNextStartedActivity().getStringExtra("BOOK_ID"));
    }

    @Test
    public void bookDetailAddsToAndRemovesFromTheShelf() throws Exception {
        serve();
        BookDetailActivity detail = start(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("BOOK_ID", "book-001"));
        // Lookups go through the decor view because the fields sit in the activity's whole window.
        waitFor("detail", () -> text(detail.getWindow().getDecorView(), R.id.tvBookListTitle).equals("星河旅人"));
        View root = detail.getWindow().getDecorView();
        // Formatted with FormatUtils itself, so the check does not depend on the word-count
        // format.
        assertEquals(FormatUtils.formatWordCount(356000), text(root, R.id.tvWordCount));
        assertEquals("52.3%", text(root, R.id.tvRetentionRatio));
        assertEquals(8, ((ViewGroup) root.findViewById(R.id.tag_group)).getChildCount());
        waitFor("reviews and lists", () -> rows(root.findViewById(R.id.rvHotReview)) == 2
                && rows(root.findViewById(R.id.rvRecommendBoookList)) == 2);

        // Joining saves the book and its three chapters to the repository, and the button text
        // changes to the remove string.
        root.findViewById(R.id.btnJoinCollection).performClick();
        BookRepository repo = BookRepository.getInstance();
        waitFor("saved", () -> repo.getCollBook("book-001") != null);
        List<BookChapterBean> chapters = repo.getBookChapters("book-001");
        assertEquals(3, chapters.size());
        assertEquals("book-001", chapters.get(2).getBookId());
        assertEquals(detail.getString(R.string.book_detail_remove_collection), text(root, R.id.btnJoinCollection));

        // the shelf shows it
        NovelActivity home = start(NovelActivity.class, novel());
        RecyclerView shelf = fragment(home, BookShelfFragment.class).getView().findViewById(R.id.shelf_recycler);
        waitFor("shelf row", () -> rows(shelf) == 1);
        clickRow(shelf, 0);
        // A shelf row opens the reader flagged as collected.
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("BOOK_IS_COLLECTED", false));

        idleFor20Millis(); // the click debouncer lets the next click through after a main-looper turn
        // Removal takes effect at once: the book is gone with no waiting, and the button reads
        // join again.
        root.findViewById(R.id.btnJoinCollection).performClick();
        assertNull(repo.getCollBook("book-001"));
        assertEquals(detail.getString(R.string.book_detail_join_collection), text(root, R.id.btnJoinCollection));
    }

    @Test
    public void aShelfTimeInTheNoonHourSaysHowLongAgo() {
        // Builds 12:30:00 today, or yesterday if that time is still ahead, so the time is always
        // in the past. Run at 09:00, it gives yesterday 12:30, 20.5 hours earlier.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        noon.set(Calendar.SECOND, 0);
        if (noon.after(Calendar.getInstance())) noon.add(Calendar.DATE, -1);
        String updated = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(noon.getTime());
        String shown = StringUtils.dateConvert(updated, "yyyy-MM-dd'T'HH:mm:ss"); // as BookShelfAdapter
        // The shown text must end with 前; the failure message shows the actual text.
        assertTrue(shown, shown.endsWith("前"));
    }

    @Test
    public void readerPagesThroughChaptersFetchedAndCached() throws Exception {
        serve();
        // Only the id and title are set, so the reader has to fetch the contents and chapters.
        CollBookBean book = new CollBookBean();
        book.set_id("book-001");
        book.setTitle("星河旅人");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("BOOK_DETAIL_COLLEC", book).putExtra("BOOK_IS_COLLECTED", false);
        ReadActivity reader = start(ReadActivity.class, intent);
        PageView page = reader.findViewById(R.id.read_pv_page);
        waitFor("first chapter", () -> "第一章 信号".equals(page.getChapterTitle()));
        // Besides the open chapter, the reader caches the third chapter ahead.
        waitFor("read ahead", () -> BookManager.isChapterCached("book-001", "第三章 回声"));
        // Needs at least two pages for the paging taps below.
        assertTrue(page.getPageCount() >= 2);

        tap(page, 0.9f); // right third: next page
        assertEquals(1, page.getCurPage());
        while (page.getCurPage() + 1 < page.getPageCount()) tap(page, 0.9f);
        tap(page, 0.9f); // past the last page: next chapter
        waitFor("second chapter", () -> "第二章 远望号".equals(page.getChapterTitle()));
        tap(page, 0.1f); // before its first page: back to chapter 1, last page
        assertEquals("第一章 信号", page.getChapterTitle());
        assertEquals(page.getPageCount() - 1, page.getCurPage());

        // A middle tap opens the menus; the settings button then shows the background list.
        tap(page, 0.5f); // middle: menus
        assertEquals(View.VISIBLE, reader.findViewById(R.id.read_ll_bottom_menu).getVisibility());
        reader.findViewById(R.id.read_tv_setting).performClick();
        RecyclerView backgrounds = reader.findViewById(R.id.read_rv_bg);
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        // Picking background 2 moves the check mark from 0 to 2.
        clickRow(backgrounds, 2);
        assertEquals(View.VISIBLE, backgrounds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.read_bg_iv_checked).getVisibility());
        assertEquals(View.INVISIBLE, backgrounds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.read_bg_iv_checked).getVisibility());

        // Idles so the click debouncer lets the category click through.
        idleFor20Millis();
        reader.findViewById(R.id.read_tv_category).performClick();
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout_toc);
        waitFor("contents drawer", () -> {
            // Loops on computeScroll because the drawer slides only as frames advance.
            drawer.computeScroll(); // what a drawn frame does: moves the sliding drawer on
            return drawer.isDrawerOpen(android.view.Gravity.START);
        });
        RecyclerView toc = reader.findViewById(R.id.read_recycler);
        // The contents list has one row per stub chapter.
        assertEquals(3, rows(toc));
        toc.findViewHolderForAdapterPosition(2).itemView.performClick(); // laid out by the drawer
        idleFor20Millis();
        assertEquals("第三章 回声", page.getChapterTitle());
        // The read position is stored as the zero-based index, so the third chapter is 2.
        assertEquals(2, BookRepository.getInstance().getReadChapter("book-001"));

        // Waits for the drawer to slide shut before pressing back.
        waitFor("drawer closed", () -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(android.view.Gravity.START);
        });
        reader.onBackPressedSupport();
        assertTrue(reader.isFinishing());
        // Defaulting to true means a missing extra would fail this check as well.
        assertFalse(shadowOf(reader).getResultIntent().getBooleanExtra("RESULT_IS_COLLECTED", true));
    }

    /**
     * Taps at a fraction of the view's width, at y 10. On a view 720 wide, 0.9 gives x 648, in the
     * right third. UP follows DOWN by 10 ms, and the idle lets the click handling run.
     */
    static void tap(View view, float xFraction) {
        float x = view.getWidth() * xFraction;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 10, 0));
        idleFor20Millis();
    }
}
