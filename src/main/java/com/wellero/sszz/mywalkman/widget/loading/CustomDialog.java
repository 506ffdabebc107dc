/*
 * Builds the loading dialog from the CustomLoadingDialog style and the dialog_custom_loading
 * layout through the static instance factories; the one-argument form passes a null message. The
 * dialog is returned without being shown, and a tap outside it does not close it.
 */
package com.wellero.sszz.mywalkman.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellero.sszz.R;

/**
 * The loading dialog: a progress indicator with an optional message.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static CustomDialog instance(Context context) {
        return instance(context, null);
    }

    /**
     * msg null or empty shows the default "loading" text.
     */
    public static CustomDialog instance(Context context, String msg) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomLoadingDialog);
        View view = View.inflate(context, R.layout.dialog_custom_loading, null);
        TextView text = view.findViewById(R.id.custom_dialog_text);
        // Only a non-empty message replaces the layout's own text.
        if (!TextUtils.isEmpty(msg)) {
            text.setText(msg);
        }
        dialog.setContentView(view);
        // The back key can still cancel the dialog, since cancelable keeps the Dialog default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
