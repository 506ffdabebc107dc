package com.wellero.sszz.mywalkman.utils;

import android.view.View;

/**
 * Click on a DialogUtils dialog button; text is the dialog's input ("" when it has none).
 */
public interface OnDialogOnClickListener {
    void onDialogClick(View v, String text);
}
