/*
 * Robolectric tests of the fragment base classes, run in a small Host activity that puts a Page in
 * as its root fragment. Page extends BaseFragment without type arguments and gets no presenter.
 * LoadingPage extends BaseLoadingFragment with this file's Presenter and Model and gets a
 * presenter without defining its own initPresenter. The tests push with start, pop with
 * onBackPressed, and count visibility calls, onStar calls and loadData calls through counters on
 * the fragments and presenter.
 */
package com.wellero.sszz.mywalkman.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.base.BaseLoadingFragment;
import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fragment stack under the MVP base: root + start + back, presenter creation, visibility.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

    /**
     * initView adds the root only when no Page is found, so a Page already held by the fragment
     * manager is not added a second time.
     */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_fragment_container;
        }

        /**
         * The host has no presenter of its own.
         */
        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
            if (findFragment(Page.class) == null) {
                loadRootFragment(R.id.fl_common_container, new Page());
            }
        }
    }

    /**
     * Has no members; it only fills the type argument, and the test expects the base to create an
     * instance.
     */
    public static class Model implements BaseModel {
    }

    public static class Presenter extends BasePresenter<BaseView, Model> {
        /**
         * Counts onStar calls; the test expects exactly one after the page is started.
         */
        int started;

        @Override
        public void onStar() {
            started++;
        }
    }

    /** Raw subclass: no presenter is made. */
    public static class Page extends BaseFragment {
        /**
         * Counts onSupportVisible calls: 1 after the root first shows, 2 once it shows again after
         * a pop.
         */
        int visibleCount;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_page_loading;
        }

        @Override
        protected void initView() {
        }

        @Override
        public void initPresenter() {
        }

        @Override
        public void onSupportVisible() {
            visibleCount++;
        }

        /**
         * Exposes the protected mPresenter, which is expected to stay null for this raw subclass.
         */
        Object presenter() {
            return mPresenter;
        }
    }

    /** No initPresenter of its own: the base connects the presenter (F15). */
    public static class LoadingPage extends BaseLoadingFragment<Presenter, Model> {
        /**
         * Counts loadData calls; the retry click must raise it to 1.
         */
        int loads;

        @Override
        protected int getLayoutId() {
            // Uses an existing small layout whose text view serves as the content id, which the
            // error page must hide.
            return R.layout.dialog_custom_loading;
        }

        @Override
        protected int getLoadingId() {
            return R.id.custom_dialog_text;
        }

        @Override
        protected void loadData() {
            loads++;
        }

        Presenter presenter() {
            return mPresenter;
        }

        /**
         * Calls the base's page layout to switch to the error state, as a failed load would.
         */
        void showErrorPage() {
            mPageLayout.showError();
        }
    }

    /**
     * Runs every task due on the main looper, where fragment transactions are carried out.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPushesOverRootAndBackPopsThenFinishes() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        Page root = host.findFragment(Page.class);
        assertNotNull(root);
        assertNull(root.presenter());
        assertEquals(1, root.visibleCount);
        // The root fragment itself counts as one back stack entry.
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(host.swipeBackPriority());

        LoadingPage next = new LoadingPage();
        root.start(next);
        idle();
        assertEquals(2, host.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(root.isHidden());
        assertFalse(root.isSupportVisible());
        assertTrue(next.isSupportVisible());
        // swipeBackPriority is true with only the root and false once a second fragment is pushed.
        assertFalse(host.swipeBackPriority());

        // The first back press pops the pushed page: the count drops to 1 and the root shows
        // again.
        host.onBackPressed();
        idle();
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(root.isHidden());
        assertEquals(2, root.visibleCount);
        assertFalse(host.isFinishing());

        // With only the root left, back finishes the activity at once; no idle is needed before
        // the check.
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void loadingFragmentGetsItsPresenterConnectedAndRetryReloads() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        LoadingPage page = new LoadingPage();
        // Started from the activity rather than from a fragment, so it lands on the host's stack.
        host.start(page);
        idle();
        Presenter presenter = page.presenter();
        assertNotNull(presenter);
        // The presenter's view is the page itself and its model was created, both without code in
        // LoadingPage.
        assertSame(page, presenter.mView);
        assertNotNull(presenter.mModel);
        assertEquals(1, presenter.started);

        View content = page.getView().findViewById(R.id.custom_dialog_text);
        page.showErrorPage();
        assertEquals(View.GONE, content.getVisibility());
        page.getView().findViewById(R.id.page_error_retry).performClick();
        // The retry button calls loadData once, taking loads from 0 to 1.
        assertEquals(1, page.loads);
    }
}
