package com.wellero.sszz.mywalkman.novel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;
import com.wellero.sszz.mywalkman.network.ApiHost;

import contentserver.ContentServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Content server on the area's sample data (or a folder of a test's own), waits on the main looper. */
abstract class NovelTestBase {

    HttpServer server;

    void serve() throws IOException {
        serve(Paths.get("stubs/data"));
    }

    void serve(Path dir) throws IOException {
        server = ContentServer.start(0, dir);
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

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

    @After
    public void stopServer() {
        System.clearProperty(ApiHost.PROPERTY);
        if (server != null) server.stop(0);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            try {
                if (Boolean.TRUE.equals(done.call())) return;
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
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

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist, then clicks row i. */
    static void clickRow(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }
}
