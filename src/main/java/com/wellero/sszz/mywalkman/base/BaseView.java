package com.wellero.sszz.mywalkman.base;

/**
 * What CommonObserver and CommonSubscriber report to a screen: the end of loading and errors.
 */
public interface BaseView {
    void stopLoading();

    void showErrorTip(String msg);

    void showEmptyLayout();
}
