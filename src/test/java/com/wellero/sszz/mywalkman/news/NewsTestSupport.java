package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.wellero.sszz.mywalkman.network.ApiHost;

import contentserver.ContentServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;

/** Serves stubs/data in process (host setting pointed at it); waits on the main looper. */
abstract class NewsTestSupport {
    HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = ContentServer.start(0, Paths.get("stubs/data"));
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiHost.PROPERTY);
        server.stop(0);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            try {
                if (Boolean.TRUE.equals(done.call())) return;
            } catch (Exception notYet) {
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

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist as views. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
