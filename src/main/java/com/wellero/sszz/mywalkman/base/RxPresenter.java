/*
 * Presenter type with no members of its own, kept for its type bounds.
 */
package com.wellero.sszz.mywalkman.base;

public class RxPresenter <V extends BaseView,M extends BaseModel>extends BasePresenter<V,M> {

}
