/*
 * Hides the soft keyboard and finds an activity's root layout view. It also picks a TabLayout mode
 * by comparing the summed natural widths of its tabs with the screen width.
 */
package com.wellero.sszz.mywalkman.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Keyboard, tab layout and root view helpers.
 */
public class ScreenUtils {

    public static void closeSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With flags 0, the keyboard is hidden even if it was shown explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fixed tabs when all tab titles fit the screen width, scrollable tabs otherwise.
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        int tabWidth = calculateTabWidth(tabLayout);
        int screenWidth = DisplayUtil.getScreenWidth(tabLayout.getContext());
        if (tabWidth <= screenWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private static int calculateTabWidth(TabLayout tabLayout) {
        int tabWidth = 0;
        // Reads the tab strip, taken to be the TabLayout's first child LinearLayout. With no such
        // child the width is 0, so the tabs end up fixed.
        if (tabLayout.getChildCount() == 0) {
            return 0;
        }
        View child = tabLayout.getChildAt(0);
        if (!(child instanceof LinearLayout)) {
            return 0;
        }
        LinearLayout strip = (LinearLayout) child;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View view = strip.getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs, so each tab reports its natural width. For
            // example, three 300px tabs sum to 900, which fits a 1080px screen and gives fixed
            // mode.
            view.measure(0, 0);
            tabWidth += view.getMeasuredWidth();
        }
        return tabWidth;
    }

    /**
     * The first child of the activity's content view (the layout it set).
     */
    public static View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }
}
