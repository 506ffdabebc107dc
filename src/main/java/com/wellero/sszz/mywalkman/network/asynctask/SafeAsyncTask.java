/*
 * Subclasses implement call() and may override the hooks. execute() wraps them in an
 * AndroidCallableWrapper and hands it to the executor. There, onPreExecute and call() run on the
 * executor thread. onSuccess or onException is then posted to the handler, followed by onFinally.
 * The stack captured in execute() is appended to any exception's trace, so the failure points back
 * to where the task was started.
 */
package com.wellero.sszz.mywalkman.network.asynctask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs call() on the executor and reports onPreExecute / onSuccess / onException / onFinally on the handler's thread.
 */
public abstract class SafeAsyncTask<ResultT> implements Callable<ResultT> {

    protected Handler handler;
    protected Executor executor;

    public SafeAsyncTask() {
        this(null, null);
    }

    public SafeAsyncTask(Handler handler) {
        this(handler, null);
    }

    public SafeAsyncTask(Executor executor) {
        this(null, executor);
    }

    public SafeAsyncTask(Handler handler, Executor executor) {
        // A null handler means the callbacks run on the main thread.
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        // Without an executor, each instance creates its own single-thread executor, so such tasks
        // do not queue behind one another.
        this.executor = executor != null ? executor : Executors.newSingleThreadExecutor();
    }

    public void execute() {
        // Captured on the calling thread before the hand-off, since the executor thread's stack
        // would not show who started the task.
        final StackTraceElement[] creationLocation = Thread.currentThread().getStackTrace();
        executor.execute(new AndroidCallableWrapper<>(handler, new AndroidCallableI<ResultT>() {
            @Override
            public void onPreCall() throws Exception {
                // An exception thrown here skips call() and reaches onException just as a failure
                // of call() would.
                onPreExecute();
            }

            @Override
            public ResultT doInBackground() throws Exception {
                return call();
            }

            @Override
            public void onSuccess(ResultT resultT) {
                SafeAsyncTask.this.onSuccess(resultT);
            }

            @Override
            public void onException(Exception ex) {
                SafeAsyncTask.this.onException(ex);
            }

            @Override
            public void onFinally() {
                SafeAsyncTask.this.onFinally();
            }
        }, creationLocation));
    }

    protected void onPreExecute() throws Exception {
    }

    protected void onSuccess(ResultT t) {
    }

    protected void onException(Exception e) {
    }

    protected void onFinally() {
    }
}
