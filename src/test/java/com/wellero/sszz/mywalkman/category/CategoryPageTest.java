/*
 * Tests the category page two ways. Through MainActivity, against the sample data in stubs/data,
 * it checks the page's texts, tiles, banner, scroll and title fade, and which screen or fragment
 * each tap opens. Through CategoryPresenter alone, with a proxy view and a server on an empty temp
 * folder, it checks the jinrishici token order. That server counts token requests and records each
 * poem request's X-User-Token header. These tests need no tab or activity, only serve, waitFor and
 * SharePrefUtil.
 */
package com.wellero.sszz.mywalkman.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.TodayPoetryBean;
import com.wellero.sszz.mywalkman.ui.article.ArticleFragment;
import com.wellero.sszz.mywalkman.ui.category.CategoryContract;
import com.wellero.sszz.mywalkman.ui.category.CategoryMainFragment;
import com.wellero.sszz.mywalkman.ui.category.CategoryModel;
import com.wellero.sszz.mywalkman.ui.category.CategoryPresenter;
import com.wellero.sszz.mywalkman.ui.choice.DailyFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.pictures.EveryDayPictureActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.DailyDialogueActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.DailySentenceActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.HistoryTodayActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.ShenHuiFuActiity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 我的 tab: banner, tiles, joke slots, the daily poem, the fading title and scroll-to-top. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest extends CategoryTestSupport {

    /**
     * This empty folder is the content root for servePoetry, so the poetry tests get only the
     * jinrishici handlers added there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Throws ClassCastException if the id belongs to something other than a TextView, so callers
     * pass only text ids.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTabShowsBannerTilesJokesAndPoem() throws Exception {
        serve();
        MainActivity main = openCategoryTab();
        CategoryMainFragment page = categoryPage(main);
        assertNotNull(page);
        View root = page.getView();
        // The poem is loaded asynchronously, so the test runs the looper until a poem appears
        // before it checks the exact texts from stubs/data.
        waitFor("poem", () -> text(root, R.id.tv_today_poetry).length() > 0);

        assertEquals("床前明月光，疑是地上霜。", text(root, R.id.tv_today_poetry));
        assertEquals("--唐代·李白《静夜思》", text(root, R.id.tv_poetry_author));
        assertEquals("静夜思", text(root, R.id.tv_poetry_tittle));
        assertEquals("唐代·李白", text(root, R.id.tv_poetry_author_des));
        assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。\n", text(root, R.id.tv_poetry_origin_content));
        assertEquals("无", text(root, R.id.tv_poetry_translate));
        assertEquals("category-token-1", SharePrefUtil.getInstance().getString("jinrishici_token"));

        String[] tiles = {"娱乐", "段子", "视频", "工具"};
        int[] tileIds = {R.id.tv_category_1, R.id.tv_category_2, R.id.tv_category_3, R.id.tv_category_4};
        for (int i = 0; i < 4; i++) assertEquals(tiles[i], text(root, tileIds[i]));
        assertEquals("笑话精选", text(root, R.id.tv_joke_title_1));
        assertEquals("搞笑趣图", text(root, R.id.tv_joke_title_2));
        assertEquals("内涵图片", text(root, R.id.tv_joke_title_3));
        // The banner's first child is its ViewPager, and its adapter count is the number of banner
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner_category)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
    }

    @Test
    public void reselectingTheTabScrollsBackUpAndTheTitleFades() throws Exception {
        serve();
        MainActivity main = openCategoryTab();
        View root = categoryPage(main).getView();
        NestedScrollView scroll = root.findViewById(R.id.scrollView_category);
        TextView title = root.findViewById(R.id.tv_category_tittle);
        // At scroll 0 the title must be fully transparent; the next steps show the alpha rising
        // with scroll and returning to 0.
        assertEquals(0f, title.getAlpha(), 0f);

        // idle runs the scroll callbacks posted on the main looper, which is where the title's
        // alpha changes.
        scroll.scrollTo(0, 200);
        idle();
        assertTrue(scroll.getScrollY() > 0);
        assertTrue(title.getAlpha() > 0f);

        // another tab's reselect leaves the page where it is
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        // The second select of tab 2 is a reselect of another tab, and tab 3 is then newly
        // selected rather than reselected, so neither may move the scroll.
        tabs.getTabAt(2).select();
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select();
        idle();
        assertTrue(scroll.getScrollY() > 0);

        // reselecting 我的 scrolls to the top, and the title fades out again
        tabs.getTabAt(3).select();
        idle();
        assertEquals(0, scroll.getScrollY());
        assertEquals(0f, title.getAlpha(), 0f);
    }

    @Test
    public void tilesAndBannerOpenTheirScreens() throws Exception {
        serve();
        MainActivity main = openCategoryTab();
        View root = categoryPage(main).getView();

        root.findViewById(R.id.ll_category_item_2).performClick();
        assertEquals(ShenHuiFuActiity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.ll_category_item_3).performClick();
        assertEquals(HistoryTodayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the banner's four pages: sentence, picture, dialogue, history
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner_category)).getChildAt(0);
        Set<String> opened = new HashSet<>();
        // Only positions 0 and 3 are set. The children laid out at those two positions must
        // between them cover all four pages, and the set drops any page clicked twice.
        for (int page : new int[]{0, 3}) {
            banner.setCurrentItem(page, false);
            // The pager has child views to click only after a measure and layout at a fixed size,
            // here 720 by 400 px.
            banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            banner.layout(0, 0, 720, 400);
            for (int i = 0; i < banner.getChildCount(); i++) {
                banner.getChildAt(i).performClick();
                // getNextStartedActivity removes the intent it returns, so each click must start
                // exactly one screen; a click that starts none gives a null here.
                Intent next = shadowOf(main).getNextStartedActivity();
                opened.add(next.getComponent().getClassName());
            }
        }
        Set<String> expected = new HashSet<>();
        expected.add(DailySentenceActivity.class.getName());
        expected.add(EveryDayPictureActivity.class.getName());
        expected.add(DailyDialogueActivity.class.getName());
        expected.add(HistoryTodayActivity.class.getName());
        assertEquals(expected, opened);

        // tiles 1 and 4 open the Zhihu daily and the article sites over the main screen
        root.findViewById(R.id.ll_category_item_1).performClick();
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(DailyFragment.class.getName()));
        // Back removes the DailyFragment before tile 4, so the next lookup finds the fragment tile
        // 4 added.
        main.onBackPressed();
        idle();
        root.findViewById(R.id.ll_category_item_4).performClick();
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ArticleFragment.class.getName()));
    }

    // ---------------------------------------------------------------- token then poem

    private final List<String> poemTokens = new ArrayList<>();
    /**
     * Counts requests whose path ends in /token, so a test can prove a cached token skipped the
     * token fetch.
     */
    private int tokenRequests;

    /** The jinrishici host answered from the temp folder, recording each request's token header. */
    private void servePoetry(String tokenJson, String poemJson) throws Exception {
        Path dir = folder.getRoot().toPath();
        serve(dir);
        // The app's jinrishici requests reach this context. Paths ending in /token or /one.json
        // get the given body with 200, and anything else, or a null body, gets a 404.
        server.createContext("/v2.jinrishici.com/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = null;
            if (path.endsWith("/token")) {
                tokenRequests++;
                body = tokenJson;
            } else if (path.endsWith("/one.json")) {
                String token = ex.getRequestHeaders().getFirst("X-User-Token");
                poemTokens.add(token == null ? "" : token);
                body = poemJson;
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends the 404 with no body; otherwise the exact byte length of the
            // UTF-8 body is sent.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            if (body != null) ex.getResponseBody().write(bytes);
            ex.close();
        });
    }

    /**
     * A successful poem answer that carries its own token; translate is a JSON array, so it is
     * later asserted through the list's toString.
     */
    private static String poem(String token) {
        return "{\"status\":\"success\",\"token\":\"" + token + "\",\"data\":{\"content\":\"白日依山尽\","
                + "\"origin\":{\"title\":\"登鹳雀楼\",\"dynasty\":\"唐代\",\"author\":\"王之涣\",\"content\":[\"白日依山尽\"],"
                + "\"translate\":[\"太阳依傍山峦渐渐西沉\"]}}}";
    }

    private final List<TodayPoetryBean> shown = new ArrayList<>();

    /**
     * The proxy stands in for the page: it stores each returnTodayPoetry argument in shown,
     * answers hashCode and equals so the presenter can hold and compare the view, and returns null
     * from everything else.
     */
    private CategoryPresenter presenter() {
        CategoryContract.View view = (CategoryContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CategoryContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("returnTodayPoetry")) shown.add((TodayPoetryBean) args[0]);
                    if (method.getName().equals("hashCode")) return 0;
                    if (method.getName().equals("equals")) return proxy == args[0];
                    return null;
                });
        CategoryPresenter presenter = new CategoryPresenter();
        presenter.setVM(view, new CategoryModel());
        return presenter;
    }

    @Test
    public void withoutACachedTokenTheTokenIsFetchedFirstAndSentWithThePoem() throws Exception {
        // Trace: no cached token, so /token is asked once and gives T1. The poem goes out with
        // header T1, and its answer carries T2, which replaces the cache. The second poem is sent
        // with T2 and makes no new token request.
        servePoetry("{\"status\":\"success\",\"data\":\"T1\"}", poem("T2"));
        presenter().getPoetry();
        waitFor("poem", () -> !shown.isEmpty());
        assertEquals(1, tokenRequests);
        assertEquals("T1", poemTokens.get(0));
        // the poem's own token replaces the cache, and the next poem goes straight out with it
        assertEquals("T2", SharePrefUtil.getInstance().getString("jinrishici_token"));
        assertEquals("[太阳依傍山峦渐渐西沉]", shown.get(0).getData().getOrigin().getTranslate().toString());
        presenter().getPoetry();
        waitFor("second poem", () -> shown.size() == 2);
        assertEquals(1, tokenRequests);
        assertEquals("T2", poemTokens.get(1));
    }

    @Test
    public void aFailedTokenStillAsksForThePoemWithoutHeader() throws Exception {
        // The token request gets a 404, yet the poem is still requested, without the header, which
        // is recorded as "". The poem's empty token leaves the cache empty.
        servePoetry(null, poem(""));
        presenter().getPoetry();
        waitFor("poem", () -> !shown.isEmpty());
        assertEquals("", poemTokens.get(0));
        assertEquals("", SharePrefUtil.getInstance().getString("jinrishici_token"));
    }

    @Test
    public void aFailedPoemClearsTheCachedToken() throws Exception {
        // Both requests get a 404. The cached "old" token means no token request is made and the
        // poem is sent with "old".
        servePoetry(null, null);
        SharePrefUtil.getInstance().putString("jinrishici_token", "old");
        presenter().getPoetry();
        waitFor("poem request", () -> !poemTokens.isEmpty());
        // Clearing the cache follows the poem's failure, so a second wait is needed after the
        // request itself is seen.
        waitFor("cache cleared", () -> SharePrefUtil.getInstance().getString("jinrishici_token").isEmpty());
        assertEquals(0, tokenRequests);
        assertEquals("old", poemTokens.get(0));
        // Equivalent to asserting that shown is empty: a failed poem never reaches the view.
        assertFalse(!shown.isEmpty());
    }
}
