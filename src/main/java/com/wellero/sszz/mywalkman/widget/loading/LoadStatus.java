package com.wellero.sszz.mywalkman.widget.loading;

/**
 * States of LoadingTip: loading, error (with reload), empty, and finished (tip hidden).
 */
public enum LoadStatus {
    LOADING, ERROR, EMPTY, FINISH
}
