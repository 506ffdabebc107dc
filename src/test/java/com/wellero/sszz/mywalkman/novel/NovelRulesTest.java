/*
 * Checks single rules of the novel code with little UI: shelf storage and its cleanup on removal,
 * chapter text caching, which chapters the read presenter fetches or reports, text pagination,
 * chapter-edge paging, the rankings-to-sections mapping, and error handling in the ranking,
 * search, detail and contents screens. Tests that need a server pass serve() a temporary folder.
 * That folder is left empty for failures, or filled with single stub files, so each case controls
 * exactly what answers. Presenters get small fake views that record their callbacks.
 */
package com.wellero.sszz.mywalkman.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.BooRankSection;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.BookRankDataBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.bean.RankDataBean;
import com.wellero.sszz.mywalkman.local.BookRepository;
import com.wellero.sszz.mywalkman.ui.novel.BookCityFragment;
import com.wellero.sszz.mywalkman.ui.novel.BookDetailContract;
import com.wellero.sszz.mywalkman.ui.novel.BookDetailModel;
import com.wellero.sszz.mywalkman.ui.novel.BookDetailPresenter;
import com.wellero.sszz.mywalkman.ui.novel.ReadActivity;
import com.wellero.sszz.mywalkman.ui.novel.ReadContract;
import com.wellero.sszz.mywalkman.ui.novel.ReadModel;
import com.wellero.sszz.mywalkman.ui.novel.ReadPresenter;
import com.wellero.sszz.mywalkman.ui.novel.SearchBookActivity;
import com.wellero.sszz.mywalkman.ui.novel.KeyWordAdapter;
import com.wellero.sszz.mywalkman.ui.novel.SearchResultAdapter;
import com.wellero.sszz.mywalkman.ui.novel.SecondBookRankActivity;
import com.wellero.sszz.mywalkman.utils.BookManager;
import com.wellero.sszz.mywalkman.widget.read.PageView;
import com.wellero.sszz.mywalkman.widget.read.TxtChapter;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shelf storage, chapter caching, paging, the rankings mapping and the mended retry/spinner slips. */
@RunWith(RobolectricTestRunner.class)
public class NovelRulesTest extends NovelTestBase {

    /**
     * A fresh folder for each test, used as the served root when a test needs empty or hand-built
     * stubs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CollBookBean book(String id, String... chapterTitles) {
        CollBookBean book = new CollBookBean();
        book.set_id(id);
        book.setTitle("title " + id);
        List<BookChapterBean> chapters = new ArrayList<>();
        for (String title : chapterTitles) chapters.add(new BookChapterBean("http://c/" + title, null, id, title, false));
        book.setBookChapters(chapters);
        return book;
    }

    @Test
    public void shelfKeepsBooksWithTheirChaptersUntilRemoved() {
        BookRepository repo = BookRepository.getInstance();
        repo.saveCollBook(book("a", "一", "二"));
        repo.saveCollBook(book("b", "一"));
        // The later save comes first, so the list runs newest first.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(repo.getCollBooks().get(0).get_id(), repo.getCollBooks().get(1).get_id()));
        assertEquals("二", repo.getBookChapters("a").get(1).getTitle());
        repo.saveChapterInfo("a", "一", "text");
        repo.saveReadChapter("a", 1);

        // Removal also clears the book's chapters, its cached text and its read position, and
        // leaves the other book in place.
        repo.deleteCollBookInRx(repo.getCollBook("a"));
        assertNull(repo.getCollBook("a"));
        assertTrue(repo.getBookChapters("a").isEmpty());
        assertFalse(BookManager.isChapterCached("a", "一"));
        assertEquals(0, repo.getReadChapter("a"));
        assertEquals(1, repo.getCollBooks().size());
    }

    @Test
    public void chapterTextIsCachedUnderItsTitle() {
        BookRepository repo = BookRepository.getInstance();
        assertFalse(BookManager.isChapterCached("c", "上/下:1"));
        repo.saveChapterInfo("c", "上/下:1", "正文");
        assertTrue(BookManager.isChapterCached("c", "上/下:1"));
        // The slash and colon in the title become underscores in a .nb file name.
        assertEquals("上_下_1.nb", BookManager.getChapterFile("c", "上/下:1").getName());
        assertEquals("正文", repo.getChapterInfo("c", "上/下:1"));
    }

    /** Counts the reader's callbacks. */
    static class Reader implements ReadContract.View {
        /**
         * finished counts finishChapter calls; errors keeps each message passed to showErrorTip.
         */
        int finished;
        List<String> errors = new ArrayList<>();

        public void returnBookTocData(List<BookChapterBean> list) {
        }

        public void finishChapter() {
            finished++;
        }

        public void stopLoading() {
        }

        public void showErrorTip(String msg) {
            errors.add(msg);
        }

        public void showEmptyLayout() {
        }
    }

    private static String chapterFile(String link) {
        return "chapter2.zhuishushenqi.com/chapter/" + link.replaceAll("[\\\\/:*?\"<>|]", "_") + ".json";
    }

    @Test
    public void onlyUncachedChaptersAreFetchedAndOnlyAFailedFirstChapterIsReported() throws Exception {
        Path dir = folder.getRoot().toPath();
        // Only chapter 2 gets a stub file.
        Path two = dir.resolve(chapterFile("http://x/2?cv=1"));
        Files.createDirectories(two.getParent());
        Files.write(two, "{\"ok\":true,\"chapter\":{\"body\":\"二\"}}".getBytes("UTF-8"));
        serve(dir);
        // Chapter 1 is cached in advance. Both chapters finishing with no error shows the cached
        // one was not fetched.
        BookRepository.getInstance().saveChapterInfo("k", "1", "cached"); // chapter 1 has no file on the server
        ReadPresenter presenter = new ReadPresenter();
        Reader reader = new Reader();
        presenter.setVM(reader, new ReadModel());

        presenter.loadChapterInfo("k", Arrays.asList(new TxtChapter("k", "http://x/1?cv=1", "1"), new TxtChapter("k", "http://x/2?cv=1", "2")));
        waitFor("chapter 2", () -> BookManager.isChapterCached("k", "2"));
        waitFor("two chapters ready", () -> reader.finished == 2);
        assertEquals("二", BookRepository.getInstance().getChapterInfo("k", "2"));
        assertTrue(reader.errors.isEmpty());

        // a missing later chapter is quiet, a missing first chapter is reported
        presenter.loadChapterInfo("k", Arrays.asList(new TxtChapter("k", "http://x/2?cv=1", "2"), new TxtChapter("k", "http://x/3", "3")));
        presenter.loadChapterInfo("k", Arrays.asList(new TxtChapter("k", "http://x/4", "4")));
        waitFor("error", () -> reader.errors.size() == 1);
        assertFalse(BookManager.isChapterCached("k", "3"));
    }

    @Test
    public void pagesHoldAtMostTheirLinesAndKeepTheText() {
        Paint paint = new Paint();
        String text = "abcdefghij\n\n  klm\n" + "nopqrstuvwxyz0123456789";
        // The line width is the width of "0123456". With 3 and 2 passed, the first page holds at
        // most one line and the others at most three.
        List<List<String>> pages = PageView.paginate(text, paint, (int) paint.measureText("0123456"), 3, 2);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            assertTrue(pages.get(i).size() <= (i == 0 ? 1 : 3));
            for (String line : pages.get(i)) {
                assertTrue(paint.measureText(line) <= paint.measureText("0123456"));
                all.append(line);
            }
        }
        // Every paragraph starts with two ideographic spaces. The blank line adds nothing, and the
        // leading spaces of "  klm" are dropped.
        assertEquals("\u3000\u3000abcdefghij\u3000\u3000klm\u3000\u3000nopqrstuvwxyz0123456789", all.toString());
        assertEquals("\u3000\u3000abcde", pages.get(0).get(0));
        // Empty text still gives one page.
        assertEquals(1, PageView.paginate("", paint, 100, 3, 2).size());
    }

    @Test
    public void turningPastEitherEndOfAChapterIsReported() {
        PageView page = new PageView(RuntimeEnvironment.getApplication());
        List<Boolean> edges = new ArrayList<>();
        page.setPageListener(new PageView.PageListener() {
            public void onCenterClick() {
            }

            public void onPageChange(int p, int count) {
            }

            public void onChapterEdge(boolean next) {
                edges.add(next);
            }
        });
        // While a status is shown, turning is refused and no edge is reported.
        page.setStatus("loading");
        assertFalse(page.nextPage());
        assertTrue(edges.isEmpty());
        // true opens the chapter on its last page. Turning past it reports an edge with next =
        // true.
        page.setChapter("t", "abc", true);
        assertEquals(page.getPageCount() - 1, page.getCurPage());
        assertFalse(page.nextPage());
        assertTrue(page.prePage());
        // false opens on the first page. Turning back from it reports next = false, so the list
        // holds exactly those two edges.
        page.setChapter("t", "abc", false);
        assertFalse(page.prePage());
        assertEquals(Arrays.asList(true, false), edges);
    }

    @Test
    public void rankingsBecomeAMaleAndAFemaleSection() {
        RankDataBean hot = new RankDataBean();
        hot.setTitle("hot");
        BookRankDataBean data = new BookRankDataBean();
        data.setMale(Arrays.asList(hot, hot));
        data.setFemale(new ArrayList<>());
        // Two male entries and an empty female list give three sections: the M header and the two
        // entries. The empty female list adds nothing.
        List<BooRankSection> sections = BookCityFragment.toSections(data, "M", "F");
        assertEquals(3, sections.size());
        assertTrue(sections.get(0).isHeader);
        assertEquals("M", sections.get(0).header);
        assertEquals("hot", sections.get(2).t.getTitle());
    }

    @Test
    public void aFailedPullRefreshOfARankingStopsItsHeader() throws Exception {
        serve(folder.getRoot().toPath()); // nothing served
        // The week, month and all tabs get ids w, m and a, none of which is served.
        SecondBookRankActivity rank = start(SecondBookRankActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecondBookRankActivity.class)
                .putExtra("_id", "w").putExtra("month", "m").putExtra("all", "a").putExtra("title", "Hot List"));
        View tab = rank.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("error tip", () -> tab.findViewById(R.id.loading_tip_reload).isShown());
        SmartRefreshLayout refresh = tab.findViewById(R.id.smart_refresh_layout);
        // A pull refresh after the failed load must start and then leave Refreshing, even though
        // this request fails too.
        assertTrue(refresh.autoRefresh());
        assertEquals(RefreshState.Refreshing, refresh.getState());
        waitFor("header closed", () -> refresh.getState() != RefreshState.Refreshing);
    }

    @Test
    public void retryAfterAFailedSearchSearchesTheSameWordAgain() throws Exception {
        Path dir = folder.getRoot().toPath();
        serve(dir);
        SearchBookActivity search = start(SearchBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchBookActivity.class));
        ((TextView) search.findViewById(R.id.input_search)).setText("青石");
        search.findViewById(R.id.iv_search).performClick();
        View retry = search.findViewById(R.id.loading_tip_reload);
        waitFor("error tip", retry::isShown);

        // Copying the stub into the served folder only after the failure shows the retry sends a
        // new request for 青石.
        Path books = dir.resolve("api.zhuishushenqi.com/book/fuzzy-search.json");
        Files.createDirectories(books.getParent());
        Files.copy(Paths.get("stubs/data/api.zhuishushenqi.com/book/fuzzy-search.json"), books);
        retry.performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor("books", () -> list.getAdapter() instanceof SearchResultAdapter && rows(list) == 1);
    }

    @Test
    public void enterSearchesOnceAndPutsTheKeyboardAway() throws Exception {
        serve();
        SearchBookActivity search = start(SearchBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchBookActivity.class));
        TextView input = search.findViewById(R.id.input_search);
        input.setText("星河");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor("prompts", () -> list.getAdapter() instanceof KeyWordAdapter); // typed, prompts shown
        InputMethodManager keyboard = search.getSystemService(InputMethodManager.class);
        // Shows the keyboard first so the check after enter can see it hidden.
        keyboard.showSoftInput(input, 0); // the user is typing
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        waitFor("books", () -> list.getAdapter() instanceof SearchResultAdapter && rows(list) == 1);
    }

    @Test
    public void aFailedDetailOrContentsRequestReachesTheView() throws Exception {
        // Every request fails because the folder is empty.
        serve(folder.getRoot().toPath()); // nothing served
        List<String> calls = new ArrayList<>();
        BookDetailPresenter detail = new BookDetailPresenter();
        // A proxy view records each called method's name and returns null.
        detail.setVM((BookDetailContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BookDetailContract.View.class}, (proxy, m, args) -> {
                    calls.add(m.getName());
                    return null;
                }), new BookDetailModel());
        detail.getBookDetail("book-404");
        waitFor("detail error", () -> calls.contains("showErrorTip"));

        CollBookBean book = book("book-404");
        ReadActivity reader = start(ReadActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("BOOK_DETAIL_COLLEC", book).putExtra("BOOK_IS_COLLECTED", false));
        PageView page = reader.findViewById(R.id.read_pv_page);
        // With no contents served, the reader shows read_load_error as the page status.
        waitFor("contents error", () -> reader.getString(R.string.read_load_error).equals(page.getStatus()));
    }
}
