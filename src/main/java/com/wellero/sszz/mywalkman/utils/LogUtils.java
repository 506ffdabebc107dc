/*
 * Writes debug and error logs through android.util.Log only while the public DEBUG flag is true.
 * Because the flag is public and not final, any code can switch it at runtime.
 */
package com.wellero.sszz.mywalkman.utils;

import android.util.Log;

import com.wellero.sszz.mywalkman.global.Constant;

/**
 * Log helper; every message goes out under Constant.DEBUG_TAG unless a tag is given.
 */
public class LogUtils {
    public static boolean DEBUG = true;

    public static void logd(String message) {
        if (DEBUG) {
            // String.valueOf writes a null message as the text null instead of handing null to
            // Log.
            Log.d(Constant.DEBUG_TAG, String.valueOf(message));
        }
    }

    public static void loge(String message) {
        if (DEBUG) {
            Log.e(Constant.DEBUG_TAG, String.valueOf(message));
        }
    }

    public static void loge(String tag, String message) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void loge(Throwable throwable, String message) {
        if (DEBUG) {
            Log.e(Constant.DEBUG_TAG, String.valueOf(message), throwable);
        }
    }

    public static void showException(Throwable e) {
        // Logs the throwable's toString as the message, together with its stack trace. A null
        // throwable is skipped.
        if (DEBUG && e != null) {
            Log.e(Constant.DEBUG_TAG, e.toString(), e);
        }
    }
}
