package com.wellero.sszz.mywalkman.global;

/**
 * Declaration order sets ordinal(). Reordering changes any stored ordinals.
 */
public enum MenuType {
    MENU_HOT,  //热门
    MENU_NEW//最新
}
