package com.wellero.sszz.mywalkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.network.ApiHost;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import contentserver.ContentServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the area tests share: the in-process content server (host setting pointed at it), waiting for the
 * app's async work on the main looper, a local login, and finding fragments, rows and started screens.
 */
public abstract class TestSupport {

    /** The build's default host setting (a closed local port), restored after a test's server. */
    public static final String DEFAULT_HOST = "http://127.0.0.1:9";

    protected HttpServer server;

    private String previousHost;

    /** Serves the sample data in stubs/data. */
    protected void serve() throws IOException {
        serve(Paths.get("stubs/data"));
    }

    protected void serve(Path dir) throws IOException {
        server = ContentServer.start(0, dir);
        previousHost = System.getProperty(ApiHost.PROPERTY);
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        if (server == null) return;
        // back to the build's default, never to no setting at all
        System.setProperty(ApiHost.PROPERTY, previousHost == null ? DEFAULT_HOST : previousHost);
        server.stop(0);
    }

    /** Runs the main looper (20 ms a round) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idleFor20Millis();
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

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock 20 ms on, running what falls due (one round of waitFor). */
    public static void idleFor20Millis() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The app's local login (LoginActivity saves the same); objectId may name a Bmob _User row. */
    public static void login(String phone, String objectId) {
        SharePrefUtil.getInstance().saveLoginUserInfo(new UserData(1L, phone, "pw123456"));
        if (objectId != null) SharePrefUtil.getInstance().putString("user_object_id", objectId);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts MainActivity and taps a drawer item (it acts 100 ms after the tap); returns MainActivity. */
    public static MainActivity tapDrawer(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) {
            // what MainActivity started on its own
        }
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /** Taps a drawer item of MainActivity and returns the intent it starts (checked to open the given screen). */
    public static Intent fromDrawer(int item, Class<?> screen) {
        tapDrawer(item);
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps a drawer item of MainActivity and starts the screen it opens. */
    public static <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        return Robolectric.buildActivity(screen, fromDrawer(item, screen)).setup().get();
    }

    /** The first fragment of the type, searching the added fragments' children too. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Measures and lays the view out at the given size, so a list's rows exist as views. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
