package com.wellero.sszz.mywalkman.widget.loading;

/**
 * Called when the user taps the reload button of LoadingTip's error state.
 */
public interface OnReloadListener {
    void reload();
}
