/*
 * Sets or clears one fixed group of system UI flags on the activity's decor view. enter ORs the
 * group in and exit masks it out, so any other flags already on that view survive both calls.
 */
package com.wellero.sszz.mywalkman.utils;

import android.app.Activity;
import android.view.View;

/**
 * Switches an activity's window into immersive full screen (enter) and back (exit).
 */
public class SystemUiVisibilityUtil {

    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE;

    public static void enter(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Calling enter twice changes nothing, since OR-ing the same bits again leaves them set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | IMMERSIVE);
    }

    public static void exit(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~IMMERSIVE);
    }
}
