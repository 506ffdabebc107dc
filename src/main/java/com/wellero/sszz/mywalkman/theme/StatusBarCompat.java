/*
 * Styles the status bar in two ways, each first clearing the translucent flag and letting the
 * window draw the bar background, which setStatusBarColor needs to take effect. setStatusBarColor
 * keeps content below the bar. translucentStatusBar lays content out beneath the bar, after which
 * setPaddingSmart pads a top view so it is not hidden. A view tag shared with StatusBarSetting
 * marks views already offset.
 */
package com.wellero.sszz.mywalkman.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wellero.sszz.R;

/**
 * Status bar colour and translucency.
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    /**
     * Content under the status bar; the bar is fully transparent when hideStatusBarBackground,
     * else slightly dark.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // An alpha of 0x33 is 51 of 255, about 20% black.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x33, 0, 0, 0));
    }

    /**
     * Grows the view (a toolbar drawn under the status bar) by the status bar height as top
     * padding, once.
     */
    public static void setPaddingSmart(Context context, View view) {
        // The tag makes repeat calls harmless; without it, each call would add another status bar
        // height.
        if (view == null || view.getTag(R.id.status_bar_offset_tag) != null) {
            return;
        }
        // This is 0 when the platform has no such dimension, and then nothing changes in size.
        int statusBarHeight = StatusBarSetting.getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows. For wrap_content or match_parent (negative values)
        // the extra padding alone shifts the content. For example, a 56px toolbar under a 24px bar
        // becomes 80px tall with 24px more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        view.setTag(R.id.status_bar_offset_tag, true);
    }
}
