package com.wellero.sszz.mywalkman.choice;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.choice.ColumnFragment;
import com.wellero.sszz.mywalkman.ui.choice.HotFragment;
import com.wellero.sszz.mywalkman.ui.choice.WeChatFragment;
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

    @Override
    Path dataDir() {
        return data.getRoot().toPath();
    }

    void serve(String path, String json) throws Exception {
        Path file = dataDir().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** What the overlay says; an empty answer shows the empty text, then the request's completion hides it. */
    static void awaitEmpty(View page) {
        await(() -> tip(page) == null
                && string(R.string.loading_tip_empty).equals(text(page.findViewById(R.id.loadedTip), R.id.loading_tip_text)));
    }

    @Test
    public void columnsFailThenReloadAnswersEmpty() throws Exception {
        ColumnFragment columns = selectPage(openHandPicked(), 1, ColumnFragment.class);
        View page = columns.getView();
        await(() -> string(R.string.loading_tip_error).equals(tip(page)));

        serve("news-at.zhihu.com/api/3/sections.json", "{\"data\":[]}");
        page.findViewById(R.id.loading_tip_reload).performClick();
        awaitEmpty(page);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void emptyWeChatAndHotAnswers() throws Exception {
        serve("api.tianapi.com/txapi/wxhome.json", "{\"code\":200,\"msg\":\"success\",\"newslist\":[]}");
        serve("news-at.zhihu.com/api/3/news/hot.json", "{\"recent\":[]}");
        HandPickedFragment handPicked = openHandPicked();
        View weChat = selectPage(handPicked, 3, WeChatFragment.class).getView();
        awaitEmpty(weChat);
        View hot = selectPage(handPicked, 2, HotFragment.class).getView();
        awaitEmpty(hot);
        assertEquals(View.GONE, handPicked.getView().findViewById(R.id.fab).getVisibility());
    }
}
