/*
 * Declares the hooks of a background job: a setup step, the work that returns a result, success
 * and exception handlers, and a closing step.
 */
package com.wellero.sszz.mywalkman.network.asynctask;

public interface AndroidCallableI<ResultT>  {
    void onPreCall() throws Exception;

    ResultT doInBackground() throws Exception;

    void onSuccess(ResultT resultT);

    void onException(Exception ex);

    void onFinally();
}
