/*
 * Callback pair that receives a request's result or its failure.
 */
package com.wellero.sszz.mywalkman.network;

public interface CallBack<T> {

	void success(T o);

	void error(Throwable throwable);

}
