/*
 * Runnable base for background callbacks: run() starts a new thread with an AndroidCallableWrapper
 * around this object and its creationLocation, while the pre-call and finally hooks default to
 * doing nothing.
 */
package com.wellero.sszz.mywalkman.network.asynctask;

public abstract class AndroidCallable<ResultT>
        implements AndroidCallableI<ResultT>, Runnable {
    protected StackTraceElement[] creationLocation = null;

    @Override
    public void run() {
        new Thread(new AndroidCallableWrapper(null,this,creationLocation)).start();
    }

    @Override
    public void onPreCall() throws Exception {
        // do nothing
    }

    @Override
    public void onFinally() {
        // do nothing
    }

}
