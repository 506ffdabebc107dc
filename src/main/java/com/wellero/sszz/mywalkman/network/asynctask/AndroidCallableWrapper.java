package com.wellero.sszz.mywalkman.network.asynctask;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs onPreCall and doInBackground on the current thread and posts the other callbacks to the handler's thread
 * (the main thread when the handler is null). An exception carries the creation stack after its own.
 */
public class AndroidCallableWrapper<ResultT> implements Runnable {

    protected Handler handler;
    protected AndroidCallableI<ResultT> callable;
    protected StackTraceElement[] creationLocation;

    public AndroidCallableWrapper(Handler handler, AndroidCallableI<ResultT> callable, StackTraceElement[] creationLocation) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.callable = callable;
        this.creationLocation = creationLocation;
    }

    @Override
    public void run() {
        try {
            callable.onPreCall();
            final ResultT result = callable.doInBackground();
            handler.post(() -> callable.onSuccess(result));
        } catch (final Exception e) {
            if (creationLocation != null) {
                StackTraceElement[] own = e.getStackTrace();
                StackTraceElement[] all = new StackTraceElement[own.length + creationLocation.length];
                System.arraycopy(own, 0, all, 0, own.length);
                System.arraycopy(creationLocation, 0, all, own.length, creationLocation.length);
                e.setStackTrace(all);
            }
            handler.post(() -> callable.onException(e));
        } finally {
            handler.post(callable::onFinally);
        }
    }
}
