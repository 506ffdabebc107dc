// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse.listener;

/**
 * Hears the "original size" switch of the picker.
 */
public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
