/*
 * Extends SafeAsyncTask with a stored Context. Each constructor passes its optional handler and
 * executor to the matching superclass constructor, then sets the context and calls injectMembers.
 * That hook does nothing here and is meant for subclasses to override.
 */
package com.wellero.sszz.mywalkman.network.asynctask;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class RoboAsyncTask<ResultT> extends SafeAsyncTask<ResultT> {
    public Context context;
    protected RoboAsyncTask(Context context) {
        super();
        // Assigned before injectMembers so that an override can already read the context.
        this.context = context;
        // This runs inside the constructor, so an override runs before the subclass's own field
        // initializers have been applied.
        injectMembers();
    }

    protected RoboAsyncTask(Context context, Handler handler) {
        super(handler);
        this.context = context;
        injectMembers();
    }

    protected RoboAsyncTask(Context context, Handler handler,
                            Executor executor) {
        super(handler, executor);
        this.context = context;
        injectMembers();
    }

    protected RoboAsyncTask(Context context, Executor executor) {
        super(executor);
        this.context = context;
        injectMembers();
    }

    public Context getContext() {
        return context;
    }
    protected void injectMembers() {
        // no-op, to be overridden
    }
}
