/*
 * Shows a Material Snackbar attached to the given view, either with the long duration or the short
 * one; each call builds and shows a new Snackbar.
 */
package com.wellero.sszz.mywalkman.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 *
 * @desc: SnackbarUtil对话框帮助类
 */
public class SnackbarUtil {

    /**
     * 显示较长时间的短信
     */
    public static void show(View v, String message) {
        Snackbar.make(v, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 显示较短时间的短信
     */
    public static void showShort(View v, String message) {
        Snackbar.make(v, message, Snackbar.LENGTH_SHORT).show();
    }

}
