package com.wellero.sszz.mywalkman.choice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.TestSupport;
import com.wellero.sszz.mywalkman.ui.main.HandPickedFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Serves a data folder for every test, starts screens as the app does, waits for the network. */
abstract class ChoiceTestSupport extends TestSupport {

    Path dataDir() {
        return Paths.get("stubs/data");
    }

    @Before
    public void startServer() throws Exception {
        serve(dataDir());
    }

    /** Runs the main looper (where the responses land) until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher's main screen, with the bottom tab 精选 selected. */
    static HandPickedFragment openHandPicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout bottom = main.findViewById(R.id.bottom_tab_layout);
        bottom.getTabAt(2).select();
        idle();
        HandPickedFragment handPicked = find(main.getSupportFragmentManager(), HandPickedFragment.class);
        if (handPicked == null || handPicked.isHidden()) throw new AssertionError("精选 not shown");
        return handPicked;
    }

    /** Selects one of 精选's top tabs (知乎, 专栏, 热门, 微信精选, 主题) and returns its page. */
    static <T extends Fragment> T selectPage(HandPickedFragment handPicked, int tab, Class<T> page) {
        TabLayout tabs = handPicked.getView().findViewById(R.id.tablayout);
        tabs.getTabAt(tab).select();
        idle();
        return find(handPicked.getChildFragmentManager(), page);
    }

    /** Lays the list out on a phone-sized area so its rows are bound. */
    static RecyclerView layout(RecyclerView list) {
        layout(list, 480, 800);
        return list;
    }

    /** Binds the row at the adapter position (scrolling to it) and returns its view. */
    static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not bound");
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The load-more row's text at the end of the list ("" while idle, "没有更多数据" at the end). */
    static String footer(RecyclerView list) {
        View last = row(list, list.getAdapter().getItemCount() - 1);
        return ((TextView) ((ViewGroup) last).getChildAt(0)).getText().toString();
    }

    /** The text the LoadingTip overlay shows, or null when it is hidden. */
    static String tip(View page) {
        View tip = page.findViewById(R.id.loadedTip);
        return tip.getVisibility() == View.VISIBLE ? text(tip, R.id.loading_tip_text) : null;
    }

    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }
}
