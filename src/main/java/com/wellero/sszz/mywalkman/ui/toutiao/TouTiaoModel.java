/*
 * Empty model; the contract declares no model methods.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

public class TouTiaoModel implements TouTiaoContract.Model {
}
