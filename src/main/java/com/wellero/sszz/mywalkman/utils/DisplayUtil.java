/*
 * Converts between dp and pixels using the system display density, and reads the screen size from
 * a context's display metrics.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen size.
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values. For example, 10dp
        // at density 2.75 is 27.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
