/*
 * Makes the status bar fully transparent with content laid out beneath it, and pushes a chosen
 * view down by the bar height through its top margin. It also supplies that height, which
 * StatusBarCompat uses for padding. Both classes read and set the same view tag, so a view is
 * offset by at most one of them, once.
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
 * Transparent status bar over a picture header.
 */
public class StatusBarSetting {

    /**
     * Makes the status bar transparent with the content drawn under it, and moves
     * needOffsetView down by the status bar height (once) so it is not covered.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (needOffsetView != null) {
            Object offsetDone = needOffsetView.getTag(R.id.status_bar_offset_tag);
            // The method returns after the window is styled, so a repeat call restyles the window
            // but leaves the margin as it was.
            if (offsetDone != null) {
                return;
            }
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // Only views whose layout params carry margins are moved. Other views are still
            // tagged, so later calls do not try again.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // For example, a topMargin of 10px with a 24px status bar becomes 34px.
                mlp.setMargins(mlp.leftMargin, mlp.topMargin + getStatusBarHeight(activity),
                        mlp.rightMargin, mlp.bottomMargin);
                needOffsetView.setLayoutParams(mlp);
            }
            needOffsetView.setTag(R.id.status_bar_offset_tag, true);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // The platform dimension is looked up by name at run time. An id of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
