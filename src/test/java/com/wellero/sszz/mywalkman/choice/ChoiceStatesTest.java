/*
 * Robolectric tests that write JSON answers into a temporary folder, open the 精选 pages, and poll
 * the main looper until the overlay tip, list rows or load-more footer reach the expected state.
 * The support class's server reads from dataDir, which is overridden here, so each test starts
 * with an empty folder. A request whose file has not been written yet fails, and serve can add or
 * replace a file between requests. Several tests let a request fail first, then write the file and
 * trigger a reload.
 */
package com.wellero.sszz.mywalkman.choice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.choice.ColumnFragment;
import com.wellero.sszz.mywalkman.ui.choice.DailyFragment;
import com.wellero.sszz.mywalkman.ui.choice.HotFragment;
import com.wellero.sszz.mywalkman.ui.choice.WeChatFragment;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnActivity;
import com.wellero.sszz.mywalkman.ui.main.HandPickedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Empty answers and failed requests show the pages' empty and error states. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceStatesTest extends ChoiceTestSupport {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Points the server at the per-test temporary folder instead of the shared stub data, so only
     * the answers a test writes exist.
     */
    @Override
    Path dataDir() {
        return data.getRoot().toPath();
    }

    /**
     * The path starts with the host name, then the API path; parent directories are created for
     * nested paths, and writing the same path twice replaces the earlier answer.
     */
    void serve(String path, String json) throws Exception {
        Path file = dataDir().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads resource text from the test application, so expected overlay texts follow the app's
     * own strings.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** What the overlay says; an empty answer shows the empty text, then the request's completion hides it. */
    static void awaitEmpty(View page) {
        // Both checks are needed: the overlay must be hidden, and its label must still hold the
        // empty text, which tells an empty answer apart from a hidden overlay after data arrived.
        await(() -> tip(page) == null
                && string(R.string.loading_tip_empty).equals(text(page.findViewById(R.id.loadedTip), R.id.loading_tip_text)));
    }

    @Test
    public void columnsFailThenReloadAnswersEmpty() throws Exception {
        ColumnFragment columns = selectPage(openHandPicked(), 1, ColumnFragment.class);
        View page = columns.getView();
        // The folder is still empty, so the first sections request fails and the overlay shows the
        // error text.
        await(() -> string(R.string.loading_tip_error).equals(tip(page)));

        // The answer is written only after the failure, so the reload click is the request that
        // gets the empty data array.
        serve("news-at.zhihu.com/api/3/sections.json", "{\"data\":[]}");
        page.findViewById(R.id.loading_tip_reload).performClick();
        awaitEmpty(page);
        // After an empty answer the adapter holds no rows at all.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void emptyWeChatAndHotAnswers() throws Exception {
        // Both answers are written before the host opens, so the first request from each page
        // already gets its empty list.
        serve("api.tianapi.com/txapi/wxhome.json", "{\"code\":200,\"msg\":\"success\",\"newslist\":[]}");
        serve("news-at.zhihu.com/api/3/news/hot.json", "{\"recent\":[]}");
        HandPickedFragment handPicked = openHandPicked();
        View weChat = selectPage(handPicked, 3, WeChatFragment.class).getView();
        awaitEmpty(weChat);
        View hot = selectPage(handPicked, 2, HotFragment.class).getView();
        awaitEmpty(hot);
        // Checked on the host view after the last selected page, hot, has shown its empty state.
        assertEquals(View.GONE, handPicked.getView().findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void storiesWithoutImagesAndADayWithoutStories() throws Exception {
        // The first story has an empty images array and the second has no images key at all, while
        // the single top story does carry an image.
        serve("news-at.zhihu.com/api/4/news/latest.json", "{\"date\":\"20240102\",\"stories\":[{\"id\":1,\"title\":\"无图\","
                + "\"images\":[]},{\"id\":2,\"title\":\"无图列表\"}],\"top_stories\":[{\"id\":1,\"title\":\"无图\",\"image\":\"http://pic1.zhimg.com/choice/1.png\"}]}");
        // The file name is the date from the latest answer, and this answer has a date but no
        // stories key.
        serve("news-at.zhihu.com/api/4/news/before/20240102.json", "{\"date\":\"20240101\"}");
        RecyclerView list = selectPage(openHandPicked(), 0, DailyFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for more than three rows, so that position 3, where the second story is expected,
        // exists.
        await(() -> list.getAdapter().getItemCount() > 3);
        assertEquals("无图列表", text(row(list, 3), R.id.tv_weixin_title));
        // the day before has no story list: load-more ends
        footer(list);
        // The footer call before this binds the last row, which starts load-more; the day with no
        // story list must then end paging with the end text.
        await(() -> "没有更多数据".equals(footer(list)));

        // Section 5 matches the COLUMN_ID extra passed to the activity next; its only story has an
        // empty images array.
        serve("news-at.zhihu.com/api/3/section/5.json", "{\"name\":\"空图\",\"stories\":[{\"id\":3,\"title\":\"空图\",\"images\":[]}]}");
        ColumnActivity column = launch(ColumnActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColumnActivity.class).putExtra("COLUMN_ID", 5));
        RecyclerView stories = column.findViewById(R.id.recyclerView);
        await(() -> stories.getAdapter().getItemCount() > 0);
        assertEquals("空图", text(row(stories, 0), R.id.tv_weixin_title));
    }

    @Test
    public void weChatFailedLaterPageIsAskedForAgain() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 10; i++) items.append(i > 1 ? "," : "").append("{\"title\":\"第").append(i).append("篇\",\"url\":\"http://a/").append(i).append("\"}");
        String page = "{\"code\":200,\"newslist\":[" + items + "]}";
        // Only page 1 is written, so the load-more request for page 2 fails.
        serve("api.tianapi.com/txapi/wxhome/1.json", page); // no page 2 yet: it fails
        RecyclerView list = selectPage(openHandPicked(), 3, WeChatFragment.class).getView().findViewById(R.id.recyclerView);
        // Reads the data size through ChoiceJobsTest's adapter helper: ten items from page 1.
        await(() -> ChoiceJobsTest.adapter(list).getData().size() == 10);
        footer(list);
        await(() -> "加载失败，请点我重试".equals(footer(list)));

        // Each 篇 becomes 篇 2, for example 第1篇 becomes 第1篇 2, so page 2 has ten different titles.
        serve("api.tianapi.com/txapi/wxhome/2.json", page.replace("篇", "篇 2"));
        // Clicking the last row, which shows the failed footer, asks for page 2 again.
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        footer(list);
        // The size reaches 20 only if the retried page was appended to the first ten, 10 plus 10.
        await(() -> ChoiceJobsTest.adapter(list).getData().size() == 20);
    }
}
