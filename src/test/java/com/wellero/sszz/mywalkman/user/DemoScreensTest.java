/*
 * Drives four demo areas under Robolectric: the debug tools screen, the loading-widget fragment
 * demo, toast replacement and the LiveData demo. Each test opens its screen through the drawer
 * helper from UserTestBase, clicks views and reads them back, and uses idle() to let posted work
 * run before it checks anything. The debug tools test changes process-wide singletons: the
 * SharePrefUtil store, Fragmentation's default mode and DataManager's observer list. It toggles
 * the switch back and unregisters its observer so none of that is left changed.
 */
package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.study.android_observer.DataManager;
import com.wellero.sszz.mywalkman.study.android_observer.ObserverImp;
import com.wellero.sszz.mywalkman.test.LiveData.LiveDataActivity;
import com.wellero.sszz.mywalkman.test.TestFragment;
import com.wellero.sszz.mywalkman.test.TestFragmentActivity;
import com.wellero.sszz.mywalkman.ui.main.DebugToolsActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Debug tools and the demo screens of the test package, each from its drawer item. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest extends UserTestBase {

    @Test
    public void debugToolsToggleTheStackViewAndPostToObservers() {
        // The switch starts unchecked, so both toggles below begin from the off state.
        DebugToolsActivity a = openFromDrawer(R.id.item_debug_tools, DebugToolsActivity.class);
        SwitchCompat stack = a.findViewById(R.id.switch_fragment_stack);
        assertFalse(stack.isChecked());

        // The click goes to the enclosing row rather than the switch. It checks the switch, stores
        // the flag under "SwitchFragmentStack" and sets Fragmentation's default mode to BUBBLE.
        a.findViewById(R.id.ll_fragment_stack).performClick();
        idle();
        assertTrue(stack.isChecked());
        assertTrue(SharePrefUtil.getInstance().getBoolean("SwitchFragmentStack", false));
        assertEquals(Fragmentation.BUBBLE, Fragmentation.getDefault().getMode());
        a.findViewById(R.id.ll_fragment_stack).performClick();
        idle();
        // A fallback of true means this can only pass if false was actually written, not because
        // the key is missing.
        assertFalse(SharePrefUtil.getInstance().getBoolean("SwitchFragmentStack", true));
        assertEquals(Fragmentation.NONE, Fragmentation.getDefault().getMode());

        List<String> seen = new ArrayList<>();
        // The method reference records every string DataManager posts to this observer.
        ObserverImp mine = seen::add;
        DataManager.getInstance().addObserver(mine);
        a.findViewById(R.id.btn_test_observer).performClick();
        idle();
        // The observer is removed before any assertion, so a failed check cannot leave it
        // registered on the singleton for later tests.
        DataManager.getInstance().removeObserver(mine);
        // The button posts five values, and the fourth (index 3) must be this exact string.
        assertEquals(5, seen.size());
        assertEquals("23424342342342", seen.get(3));
    }

    @Test
    public void loadingWidgetsDemoSwitchesStatesAndShowsTheCustomLayout() {
        TestFragmentActivity a = openFromDrawer(R.id.item_test_fragment, TestFragmentActivity.class);
        // Idling lets the fragment transaction commit; until then getFragments() may not contain
        // TestFragment.
        idle();
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof TestFragment);
        View tip = a.findViewById(R.id.loadedTip);
        // The empty button shows the tip with the empty-state text, and the finish button hides it
        // with GONE.
        a.findViewById(R.id.btn_empty).performClick();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(a.getString(R.string.loading_tip_empty), ((TextView) a.findViewById(R.id.loading_tip_text)).getText().toString());
        a.findViewById(R.id.btn_finish).performClick();
        assertEquals(View.GONE, tip.getVisibility());

        // Advancing the main looper's clock by three seconds runs work the screen posted with a
        // delay. Without it the custom-layout toast would not have been shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("显示自定义布局", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTextToastAfterAnIconToastIsATextToast() {
        // An icon toast is shown first, and assertNotSame then proves showShort makes a new Toast
        // instead of reusing the icon one.
        ToastUtils.showDefineToast(RuntimeEnvironment.getApplication(), R.mipmap.toast_show_success, "已保存");
        idle();
        Toast icon = ShadowToast.getLatestToast();
        ToastUtils.showShort("文字");
        assertNotSame(icon, ShadowToast.getLatestToast());
        assertEquals("文字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveDataDemoShowsTheChangedStateAndTheNetwork() {
        LiveDataActivity a = openFromDrawer(R.id.item_live_data, LiveDataActivity.class);
        // After the click and idle, the observed value appears in tv_text. The network line is
        // checked only by its prefix because the rest depends on the emulated connectivity.
        a.findViewById(R.id.btn_change).performClick();
        idle();
        assertEquals("状态改变收到了：啦啦啦啦", ((TextView) a.findViewById(R.id.tv_text)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_net_info)).getText().toString().startsWith("网络变化："));
    }
}
