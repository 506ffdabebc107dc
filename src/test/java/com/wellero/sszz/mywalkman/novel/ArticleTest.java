/*
 * Exercises the article screens under Robolectric against stub responses that serve() puts up in
 * process: the site tabs, the scraped list with load-more paging, the detail reader for scraped,
 * pushed and random articles, and the collect toggle. Each test calls serve() before it starts an
 * activity or model. It then idles the main looper, or polls with waitFor, until the views or the
 * collection store reach the expected state. The inherited helpers start, next, find, rows and
 * clickRow do the starting, lookup and row clicking.
 */
package com.wellero.sszz.mywalkman.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionHelp;
import com.wellero.sszz.mywalkman.manager.CollectionManager;
import com.wellero.sszz.mywalkman.ui.article.ArticleDetailActivity;
import com.wellero.sszz.mywalkman.ui.article.ArticleFragment;
import com.wellero.sszz.mywalkman.ui.article.ArticleMainFragment;
import com.wellero.sszz.mywalkman.ui.article.ArticleModel;
import com.wellero.sszz.mywalkman.ui.category.CategoryMainFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.novel.NovelActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Article sites: tabs, scraped lists and paging, the scraped detail, the pushed ONE essay, collecting. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends NovelTestBase {

    /** Hosts the article tabs as the category page does: started as a fragment of the stack. */
    public static class Host extends BaseActivity {
        /**
         * Its layout provides fl_common_container, the id that initView loads the tabs into.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_fragment_container;
        }

        /**
         * Left empty because the host only carries the tabs fragment.
         */
        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
            // Loaded with index 0; the tests then expect two site tabs, the second titled 人生感悟.
            loadRootFragment(R.id.fl_common_container, ArticleFragment.newInstance(0));
        }
    }

    /**
     * Puts the article under the "article" key, the same key the list click is read back through
     * in siteTabsListScrapedArticlesPageByPageAndOpenOne.
     */
    private static Intent detail(HtmlArticle article) {
        return new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("article", article);
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(ArticleDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The drawer's item_novel opens the novel home, the 我的 page's fourth tile the article tabs. */
    @Test
    public void drawerOpensTheNovelHomeAndTheFourthTileTheArticleTabs() throws Exception {
        serve();
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // posted work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor20Millis();
        NavigationView nav = main.findViewById(R.id.navigation_view);
        // Fires the drawer item as a tap would. The longer 500 ms idle then runs before next()
        // looks for the started NovelActivity.
        nav.getMenu().performIdentifierAction(R.id.item_novel, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NovelActivity home = next(main, NovelActivity.class);
        assertEquals(2, ((TabLayout) home.findViewById(R.id.novel_tab_layout)).getTabCount());

        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        idleFor20Millis();
        // Bottom tab 3 is the 我的 page; its fourth tile, ll_category_item_4, puts the article tabs
        // on the fragment stack.
        find(main.getSupportFragmentManager(), CategoryMainFragment.class).getView().findViewById(R.id.ll_category_item_4).performClick();
        idleFor20Millis();
        ArticleFragment tabs = find(main.getSupportFragmentManager(), ArticleFragment.class);
        assertEquals(2, ((TabLayout) tabs.getView().findViewById(R.id.tablayout)).getTabCount());
    }

    @Test
    public void siteTabsListScrapedArticlesPageByPageAndOpenOne() throws Exception {
        serve();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idleFor20Millis();
        ArticleFragment tabs = host.findFragment(ArticleFragment.class);
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tablayout);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("人生感悟", tabLayout.getTabAt(1).getText().toString());
        // Takes the first site's list fragment from the pager's adapter, so its view can be
        // searched.
        ArticleMainFragment first = (ArticleMainFragment) ((ViewPager) tabs.getView().findViewById(R.id.view_pager)).getAdapter()
                .instantiateItem(tabs.getView().findViewById(R.id.view_pager), 0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        // The stubbed first page holds two articles.
        waitFor("first page", () -> rows(list) == 2);

        SmartRefreshLayout refresh = first.getView().findViewById(R.id.smart_refresh_layout);
        // autoLoadMore returns true once loading starts; the second page adds one row (3 in all),
        // and the footer goes back to None.
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> rows(list) == 3 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore()); // page 2 is not there: the footer stops, nothing is added
        // The failed page must not change the row count, which stays at 3.
        waitFor("failed page", () -> refresh.getState() == RefreshState.None);
        assertEquals(3, rows(list));

        // Clicking the first row records an intent. Its parcelable holds the title, author and
        // link scraped from the list page.
        clickRow(list, 0);
        Intent asked = shadowOf(host).getNextStartedActivity();
        HtmlArticle article = asked.getParcelableExtra("article");
        assertEquals("把日子过成诗", article.title);
        assertEquals("文/佚名", article.auth);
        assertEquals("http://www.lz13.cn/lizhi/1001.html", article.href);
        ArticleDetailActivity reader = start(ArticleDetailActivity.class, asked);
        waitFor("body", () -> text(reader, R.id.tv_content).contains("清晨的第一缕光落在窗台上。"));
        // The body must contain the article text but not the source site's address.
        assertFalse(text(reader, R.id.tv_content).contains("www.lz13.cn"));
        assertEquals("把日子过成诗", text(reader, R.id.tv_tittle));
    }

    @Test
    public void scrapedSummariesAreIndentedParagraphsWithTheAuthorApart() throws Exception {
        serve();
        // blockingFirst waits on the model's first emission, so no looper idling is needed.
        List<HtmlArticle> page = new ArticleModel().loadHtmlArticle("http://www.lz13.cn/lizhi/qingchunlizhi.html").blockingFirst();
        assertEquals(2, page.size());
        HtmlArticle second = page.get(1);
        assertEquals("文/周然", second.auth);
        // Expects a summary indented by eight &nbsp; entities, with <br/> line breaks and a
        // "......" tail.
        assertTrue(second.text.startsWith("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;少年第一次"));
        assertTrue(second.text.contains("<br/>&nbsp;"));
        assertTrue(second.text.endsWith("......"));
    }

    @Test
    public void pushedOneEssayAndRandomArticleAreShown() throws Exception {
        serve();
        // push H6: item_id + article_category
        ArticleDetailActivity pushed = start(ArticleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ArticleDetailActivity.class).putExtra("item_id", "3456").putExtra("article_category", "1"));
        // Extras item_id "3456" and article_category "1" lead to the essay titled 灯下, whose author
        // carries the 文/ prefix.
        waitFor("essay", () -> text(pushed, R.id.tv_tittle).equals("灯下"));
        assertEquals("文/木子", text(pushed, R.id.tv_article_author));
        // The activity must stay open on these extras.
        assertFalse(pushed.isFinishing());

        // An article with only type ARTICLE_TODAY set makes the reader load the random article,
        // whose author shows without a prefix.
        HtmlArticle random = new HtmlArticle();
        random.type = HtmlArticle.ARTICLE_TODAY;
        ArticleDetailActivity today = start(ArticleDetailActivity.class, detail(random));
        waitFor("random article", () -> text(today, R.id.tv_tittle).equals("雨后的街"));
        assertEquals("沈默", text(today, R.id.tv_article_author));
    }

    @Test
    public void collectAsksForLoginThenTogglesTheCollection() throws Exception {
        serve();
        HtmlArticle article = new HtmlArticle();
        article.type = HtmlArticle.ARTICLE_TODAY;
        article.title = "雨后的街";
        article.auth = "沈默";
        article.text = "<p>雨停了。</p>";
        ArticleDetailActivity reader = start(ArticleDetailActivity.class, detail(article));
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        // The collection key the test expects for this article: type 3 and the author_title__0
        // string.
        String id = CollectionHelp.formatId(3, "沈默_雨后的街__0");

        // Before any login, the action is still handled (returns true), but it starts
        // LoginActivity and stores nothing.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_collect_article, 0));
        idleFor20Millis();
        assertEquals(LoginActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(CollectionManager.getInstance().isCollectioned(3, id)));

        // Once a login user is saved, the same action stores the article and swaps the icon to
        // icon_collection_sel. A third tap removes it again.
        SharePrefUtil.getInstance().saveLoginUserInfo(new UserData(1L, "13800000000", "abc123"));
        toolbar.getMenu().performIdentifierAction(R.id.action_collect_article, 0);
        waitFor("collected", () -> !TextUtils.isEmpty(CollectionManager.getInstance().isCollectioned(3, id)));
        assertEquals(R.mipmap.icon_collection_sel,
                shadowOf(toolbar.getMenu().findItem(R.id.action_collect_article).getIcon()).getCreatedFromResId());
        toolbar.getMenu().performIdentifierAction(R.id.action_collect_article, 0);
        waitFor("uncollected", () -> TextUtils.isEmpty(CollectionManager.getInstance().isCollectioned(3, id)));
    }
}
