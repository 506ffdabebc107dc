/*
 * Callback interface for a click on one child view inside an adapter.
 */
package com.wellero.sszz.mywalkman.interf;

import android.view.View;
import android.widget.Adapter;

public interface OnChildClickListener {
    void onChildClick(Adapter adapter, View childView, int position);
}
