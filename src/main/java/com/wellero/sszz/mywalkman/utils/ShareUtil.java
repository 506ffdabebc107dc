/*
 * Sends text to the system share chooser, and opens a url in whatever app handles viewing it.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * System share sheet and the outside browser.
 */
public class ShareUtil {

    /**
     * Shares "title url" as plain text.
     */
    public static void shareText(Context context, String title, String url) {
        // String concatenation writes a null title or url as the text null.
        share(context, title + " " + url);
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // The chooser gets FLAG_ACTIVITY_NEW_TASK so that a non-activity context can start it.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void openOutsideBowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no app can view the url, a toast replaces the crash from
            // ActivityNotFoundException.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开链接的浏览器");
        }
    }
}
