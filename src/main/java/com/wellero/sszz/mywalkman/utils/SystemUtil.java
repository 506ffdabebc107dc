/*
 * Copies text to the clipboard as plain text and confirms with a short toast; if the clipboard
 * service is unavailable, nothing is copied and no toast appears.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * System services.
 */
public class SystemUtil {

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.showShort("已复制到剪贴板");
        }
    }
}
