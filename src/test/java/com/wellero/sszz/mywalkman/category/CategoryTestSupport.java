package com.wellero.sszz.mywalkman.category;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.category.CategoryMainFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;

import contentserver.ContentServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;

/** Content server on a data folder, the app started from MainActivity, waits on the main looper. */
abstract class CategoryTestSupport {

    protected HttpServer server;

    /** Serves the sample data the area put in stubs/data. */
    protected void serve() throws IOException {
        serve(Paths.get("stubs/data"));
    }

    protected void serve(Path dir) throws IOException {
        server = ContentServer.start(0, dir);
        previousHost = System.getProperty("mywalkman.api");
        System.setProperty("mywalkman.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private String previousHost;

    @After
    public void stopServer() {
        if (server == null) return;
        // back to the build's default (a closed local port), never to no setting at all
        System.setProperty("mywalkman.api", previousHost == null ? "http://127.0.0.1:9" : previousHost);
        server.stop(0);
    }

    /** Copies files of stubs/data into dir, so a test can take them away again. */
    static void copy(Path dir, String... names) throws IOException {
        for (String name : names) {
            Path to = dir.resolve(name);
            Files.createDirectories(to.getParent());
            Files.copy(Paths.get("stubs/data").resolve(name), to);
        }
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app's main screen and selects the 我的 tab. */
    static MainActivity openCategoryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(3).select();
        idle();
        return main;
    }

    static CategoryMainFragment categoryPage(MainActivity main) {
        return find(main.getSupportFragmentManager(), CategoryMainFragment.class);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist as views, then clicks row 0. */
    static void clickFirstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ((ViewGroup) list).getChildAt(0).performClick();
        idle();
    }
}
