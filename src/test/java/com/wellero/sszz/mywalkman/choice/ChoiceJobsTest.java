/*
 * Walks each page of the 精选 tab's pager, opened through openHandPicked, waiting on adapter data
 * sizes and then following row clicks into the screens they ask for. The pager indices used are 0
 * daily, 1 columns, 2 hot, 3 WeChat and 4 themes. openDetail is shared with the collect tests: it
 * launches ZhiHuDetailActivity from a captured intent and waits until both the collapsing toolbar
 * title and the WebView's loaded data match the expected title. Paged lists are driven with
 * footer(list) and end when the footer reads the no-more-data text. The last test checks that
 * leaving a screen before its data arrives raises no RxJava errors.
 */
package com.wellero.sszz.mywalkman.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.bean.DailySection;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.ui.choice.ColumnFragment;
import com.wellero.sszz.mywalkman.ui.choice.DailyFragment;
import com.wellero.sszz.mywalkman.ui.choice.HotFragment;
import com.wellero.sszz.mywalkman.ui.choice.ThemeFragment;
import com.wellero.sszz.mywalkman.ui.choice.WeChatFragment;
import com.wellero.sszz.mywalkman.ui.choice.WeiXinDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.WeiXinNewSearchActivity;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnActivity;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeActivity;
import com.wellero.sszz.mywalkman.ui.category.CategoryMainFragment;
import com.wellero.sszz.mywalkman.ui.main.HandPickedFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs of the 精选 tab, each started from the main screen (or as the code starts it) on stubs/data. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceJobsTest extends ChoiceTestSupport {

    /**
     * The cast fails if the list's adapter is not a BaseQuickAdapter; the wildcards accept any
     * item type, so callers cast the items themselves.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Opens the detail screen the way the list row asked for, and waits for the story. */
    static ZhiHuDetailActivity openDetail(Intent asked, String title) {
        ZhiHuDetailActivity detail = launch(ZhiHuDetailActivity.class, asked);
        final CollapsingToolbarLayout bar = detail.findViewById(R.id.collapsing_toolbar);
        // The title is set from the fetched story, so a match means the response has arrived;
        // String.valueOf turns a null title into "null", so the check never throws.
        await(() -> title.equals(String.valueOf(bar.getTitle())));
        WebView body = detail.findViewById(R.id.news_detail_webview);
        // The body is loaded as data rather than a URL, so the last loadData call must contain the
        // title.
        assertTrue(shadowOf(body).getLastLoadData().data.contains(title));
        return detail;
    }

    @Test
    public void dailyStoriesBannerLoadMoreByDateAndDetail() {
        HandPickedFragment handPicked = openHandPicked();
        DailyFragment daily = selectPage(handPicked, 0, DailyFragment.class);
        RecyclerView list = daily.getView().findViewById(R.id.recyclerView);
        // The four items are the banner row, a date row and story rows; the banner row's pager
        // holds 2 pages.
        await(() -> adapter(list).getData().size() == 4);

        ViewPager banner = row(list, 0).findViewById(R.id.vp_top_picture);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(text(row(list, 1), R.id.tv_daily_date).startsWith("2024年01月02日"));
        assertEquals("早起的人真的更高效吗？", text(row(list, 2), R.id.tv_weixin_title));

        // Scrolling to the end asks for the day before the last loaded date, twice; the empty day ends it.
        footer(list);
        // The first load adds 3 items, taking the list from 4 to 7; the next one returns an empty
        // day and ends the footer.
        await(() -> adapter(list).getData().size() == 7);
        footer(list);
        await(() -> "没有更多数据".equals(footer(list)));
        // Item 4 is the header of the first earlier day that was loaded, holding its date as
        // digits.
        assertEquals("20240101", ((DailySection) adapter(list).getData().get(4)).header);

        // The FAB asks the daily list to go back to the top.
        handPicked.getView().findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // layout gives the list views so that findFirstVisibleItemPosition has positions to
        // report; 0 means the FAB's request reached the daily list.
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) layout(list).getLayoutManager())
                .findFirstVisibleItemPosition());

        row(list, 2).performClick();
        Intent asked = nextStarted();
        // Row 2 is story 9001, whose id travels as ZHI_HU_ITEM_ID.
        assertEquals(9001, asked.getIntExtra("ZHI_HU_ITEM_ID", 0));
        ZhiHuDetailActivity detail = openDetail(asked, "早起的人真的更高效吗？");

        // The FAB shares the title and the story's link.
        detail.findViewById(R.id.fab).performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the send intent that carries
        // the text.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("http://daily.zhihu.com/story/9001"));
    }

    @Test
    public void columnsGridThenOneColumnsStories() {
        ColumnFragment columns = selectPage(openHandPicked(), 1, ColumnFragment.class);
        RecyclerView grid = columns.getView().findViewById(R.id.recyclerView);
        await(() -> adapter(grid).getData().size() == 3);
        List<Integer> ids = new ArrayList<>();
        for (Object o : adapter(grid).getData()) ids.add(((ColumnListBean.DataBean) o).getId());
        // The columns must come back in served order, with ids 1, 2 and 3.
        assertEquals(Arrays.asList(1, 2, 3), ids);
        assertNull(tip(columns.getView()));

        row(grid, 0).performClick();
        // Launching the captured intent gives the column screen the same extras the app would give
        // it.
        ColumnActivity column = launch(ColumnActivity.class, nextStarted());
        RecyclerView stories = column.findViewById(R.id.recyclerView);
        await(() -> adapter(stories).getData().size() == 2);
        assertEquals("深夜惊奇", String.valueOf(((Toolbar) column.findViewById(R.id.toolbar)).getTitle()));
        assertEquals("1 月 1 日", text(row(stories, 0), R.id.tv_weixin_time));

        row(stories, 0).performClick();
        openDetail(nextStarted(), "早起的人真的更高效吗？");
    }

    @Test
    public void hotListOpensTheHotDetail() {
        HotFragment hot = selectPage(openHandPicked(), 2, HotFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.recyclerView);
        await(() -> adapter(list).getData().size() == 2);
        assertEquals("热门：城市里的夜跑者", text(row(list, 0), R.id.tv_weixin_title));

        row(list, 0).performClick();
        Intent asked = nextStarted();
        // The hot list marks its intent with HotFragment's class name as HOT_TYPE.
        assertEquals(HotFragment.class.getName(), asked.getStringExtra("HOT_TYPE"));
        // Served from api/2 only.
        openDetail(asked, "热门：城市里的夜跑者");
    }

    @Test
    public void themesGridThenOneThemesStories() {
        ThemeFragment themes = selectPage(openHandPicked(), 4, ThemeFragment.class);
        RecyclerView grid = themes.getView().findViewById(R.id.recyclerView);
        await(() -> adapter(grid).getData().size() == 2);
        // Rows can arrive before the tip is gone, so the test waits for both.
        await(() -> tip(themes.getView()) == null);
        assertEquals("日常心理学", text(row(grid, 0), R.id.theme_kind));

        row(grid, 0).performClick();
        Intent asked = nextStarted();
        // Theme row 0 is id 11.
        assertEquals(11, asked.getIntExtra("THEME_ID", 0));
        ThemeActivity theme = launch(ThemeActivity.class, asked);
        RecyclerView stories = theme.findViewById(R.id.recyclerView);
        await(() -> adapter(stories).getData().size() == 2);
        assertEquals("日常心理学", String.valueOf(((Toolbar) theme.findViewById(R.id.toolbar)).getTitle()));
        // The description is found through the window's whole view tree.
        assertEquals("了解自己和别人，了解彼此的欲望和局限。", text(theme.getWindow().getDecorView(), R.id.tv_theme_des));
        row(stories, 0).performClick();
        assertEquals(9002, nextStarted().getIntExtra("ZHI_HU_ITEM_ID", 0));
    }

    @Test
    public void weChatPagesToTheEndSearchAndReader() {
        WeChatFragment weChat = selectPage(openHandPicked(), 3, WeChatFragment.class);
        RecyclerView list = weChat.getView().findViewById(R.id.recyclerView);
        // 10 rows first, then 3 more, and then the footer ends at 13.
        await(() -> adapter(list).getData().size() == 10);
        assertEquals("微信精选第 1 篇", text(row(list, 1), R.id.tv_weixin_title));
        footer(list);
        await(() -> adapter(list).getData().size() == 13);
        footer(list);
        await(() -> "没有更多数据".equals(footer(list)));
        assertEquals(13, adapter(list).getData().size());

        // Row 0 is the search header, so row 4 shows data item 3.
        WxHomeBean fourth = (WxHomeBean) adapter(list).getData().get(3);
        row(list, 4).performClick();
        WeiXinDetailActivity reader = launch(WeiXinDetailActivity.class, nextStarted());
        assertEquals(fourth.getUrl(), shadowOf((WebView) reader.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Scrolled past the title band and back to the top, the search bar shows again.
        reader.findViewById(R.id.web_view).getLayoutParams().height = 3000;
        layout(reader.getWindow().getDecorView(), 480, 800);
        reader.findViewById(R.id.scrollView).scrollTo(0, 1000);
        reader.findViewById(R.id.scrollView).scrollTo(0, 0);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.fl_search_view).getVisibility());
        // The alpha must be exactly 1, with zero tolerance.
        assertEquals(1f, reader.findViewById(R.id.fl_search_view).getAlpha(), 0f);

        // The search header opens the search screen, whose results show.
        row(list, 0).performClick();
        WeiXinNewSearchActivity search = launch(WeiXinNewSearchActivity.class, nextStarted());
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("读书", false);
        // setQuery does not submit, yet results arrive, so the search runs on text change.
        RecyclerView results = search.findViewById(R.id.recyclerView);
        await(() -> adapter(results).getData().size() == 2);
        assertEquals("读书的方法", text(row(results, 0), R.id.tv_weixin_title));
        row(results, 0).performClick();
        Intent asked = nextStarted();
        assertEquals(WeiXinDetailActivity.class.getName(), asked.getComponent().getClassName());
        // The reader gets the item as a parcelable under WEIXIN_ITEM.
        assertNotNull(asked.getExtras().getParcelable(WeiXinDetailActivity.WEIXIN_ITEM));
    }

    @Test
    public void aClosedDailyPageTakesNeitherItsLateListNorTheScrollToTopEvent() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Collects the errors RxJava routes to its global handler instead of letting them fail
        // elsewhere; the reset in finally gives later tests the default handler back.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            HandPickedFragment handPicked = openHandPicked();
            MainActivity main = (MainActivity) handPicked.getActivity();
            TabLayout bottom = main.findViewById(R.id.bottom_tab_layout);
            // Tab 3 of the bottom bar is the category page.
            bottom.getTabAt(3).select();
            idle();
            find(main.getSupportFragmentManager(), CategoryMainFragment.class).getView().findViewById(R.id.ll_category_item_1).performClick();
            idle();
            main.onBackPressed(); // before its list arrives
            // One hundred rounds of a 20 ms sleep and an idle give the request about two seconds
            // to finish after the screen has closed.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                idle();
            }
            // Back on tab 2, the FAB sends the scroll-to-top event, which the closed screen must
            // not receive.
            bottom.getTabAt(2).select();
            idle();
            handPicked.getView().findViewById(R.id.fab).performClick();
            idle();
            // Compared with an empty list so that a failure prints the collected errors.
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
