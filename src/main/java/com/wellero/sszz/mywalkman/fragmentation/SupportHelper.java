package com.wellero.sszz.mywalkman.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Transactions shared by SupportActivity and SupportFragment. Every fragment goes in with its
 * class name as tag and back-stack name, so findFragment(Class) can find it.
 */
final class SupportHelper {

    private SupportHelper() {
    }

    static String tagOf(Object fragment) {
        return fragment.getClass().getName();
    }

    /**
     * Adds the root fragment of a container. It goes on the back stack too, so a stack holding
     * only the root has one entry (onBackPressedSupport finishes the activity then).
     */
    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        String tag = tagOf(to);
        fm.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Adds all fragments to the container without back stack and shows only the one at
     * showPosition (tabs switched through showHideFragment).
     */
    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHideFragment(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show) {
                    ft.hide(f);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Puts {@code to} on top of {@code from} in from's container: {@code from} is hidden and the
     * step goes on the back stack, so pop() brings {@code from} back.
     */
    static void start(FragmentManager fm, Fragment from, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        String tag = tagOf(to);
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction()
                .add(from.getId(), fragment, tag);
        ft.hide(from);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            // Fragments added by others (e.g. a pager) carry other tags.
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragmentClass.isInstance(fragments.get(i))) {
                    return (T) fragments.get(i);
                }
            }
            return null;
        }
        return (T) fragment;
    }

    /**
     * The fragment the user sees in fm: the last added one that is not hidden and is the current
     * pager page.
     */
    static Fragment getActiveFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getUserVisibleHint() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Offers the back key to the visible fragment, its visible children first.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        Fragment active = getActiveFragment(fm);
        if (active == null) {
            return false;
        }
        if (dispatchBackPressed(active.getChildFragmentManager())) {
            return true;
        }
        return active instanceof ISupportFragment && ((ISupportFragment) active).onBackPressedSupport();
    }

    static void hideSoftInput(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View focus = view != null ? view : activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    static void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
