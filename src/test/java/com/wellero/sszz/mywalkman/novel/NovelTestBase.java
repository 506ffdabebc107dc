package com.wellero.sszz.mywalkman.novel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.wellero.sszz.mywalkman.TestSupport;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Re-enables ButterKnife's clicks before each test; starts screens and clicks rows, 20 ms of looper after each. */
abstract class NovelTestBase extends TestSupport {

    /**
     * ButterKnife's click debouncer is a static flag re-set by a main-looper post; a test that ended
     * between a click and that post (the looper is emptied between tests) would leave every later
     * bound click ignored.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleFor20Millis();
        return activity;
    }

    /** Starts the activity the given one asked for last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return start(type, intent);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Lays the list out so its rows exist, then clicks row i. */
    static void clickRow(RecyclerView list, int i) {
        layout(list, 720, 2400);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idleFor20Millis();
    }
}
