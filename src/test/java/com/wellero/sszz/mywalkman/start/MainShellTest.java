/*
 * Drives the main screen under Robolectric and checks its shell. It covers the four bottom tabs
 * with their custom-view titles, and a TabSelectedEvent reaching subscribers registered on the
 * activity's bus scope when the current tab is selected again. It also checks the drawer's menu
 * size and header name, that a login-gated drawer item starts the login screen while logged out,
 * and that two back presses finish the activity. The test instance is itself the bus subscriber
 * and records each reselected position in a list.
 */
package com.wellero.sszz.mywalkman.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.eventbus.EventBusActivityScope;
import com.wellero.sszz.mywalkman.eventbus.event.TabSelectedEvent;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four bottom tabs (reselect posts TabSelectedEvent), the drawer's header and menu,
 * double back to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Positions delivered by onTabSelectedEvent, in arrival order; it stays empty until the test
     * registers itself on the activity's bus.
     */
    private final List<Integer> reselected = new ArrayList<>();

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        reselected.add(event.position);
    }

    @Test
    public void mainShowsTabsAndDrawer() {
        // Set only when absent, so a value given for the whole run is kept.
        if (System.getProperty("mywalkman.api") == null) {
            System.setProperty("mywalkman.api", "http://127.0.0.1:9"); // the header picture goes nowhere
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued main-looper work so the tabs and drawer are built before they are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        String[] titles = {"资讯", "美图", "精选", "我的"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
            assertEquals(titles[i], text.getText().toString());
        }
        // Registered only after the title checks, so the list records just the two selects below.
        EventBusActivityScope.getDefault(main).register(this);
        // The first select makes tab 1 current and the second is a reselect; reselected.get(0)
        // being 1 shows the reselect posted an event carrying that position.
        tabs.getTabAt(1).select();
        tabs.getTabAt(1).select();
        assertEquals(1, (int) reselected.get(0));

        NavigationView nav = main.findViewById(R.id.navigation_view);
        assertEquals(15, nav.getMenu().size());
        TextView name = nav.getHeaderView(0).findViewById(R.id.tv_nav_username);
        assertEquals("高级内测会员", name.getText().toString());

        // 我的收藏 needs a login: logged out, it opens the login screen
        nav.getMenu().performIdentifierAction(R.id.item_collection, 0);
        // Half a second of looper time lets delayed work posted by the menu action run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Two presses with no looper time between them, so the second falls inside the double-back
        // window and the activity finishes.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
