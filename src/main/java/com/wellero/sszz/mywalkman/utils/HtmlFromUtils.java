/*
 * Parses an HTML string on a new background thread, then posts the result to the activity's UI
 * thread, which sets it on a TextView with clickable links.
 */
package com.wellero.sszz.mywalkman.utils;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML text in a TextView, off the main thread for the parsing.
 */
public class HtmlFromUtils {

    @SuppressWarnings("deprecation")
    public static void setTextFromHtml(final Activity activity, final TextView textView, final String text) {
        // Any null argument makes the call a no-op.
        if (activity == null || textView == null || text == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CharSequence spanned = Html.fromHtml(text);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(spanned);
                        // LinkMovementMethod lets taps on the parsed link spans open them.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                });
            }
        }).start();
    }
}
