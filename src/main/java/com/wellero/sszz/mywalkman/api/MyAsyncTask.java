/*
 * Collects optional callbacks in a Builder and runs them as an AsyncTask. start creates the task,
 * copies its arguments into an array typed by the first argument and runs it on the shared thread
 * pool. doInBackground receives the task itself as IPublishProgress, so showProgress leads through
 * publishProgress to onProgressUpdate on the main thread. Progress and the result are passed on
 * only while the view check passes. The callbacks are raw types, so their generic casts are
 * unchecked.
 */
package com.wellero.sszz.mywalkman.api;

import android.os.AsyncTask;

import java.lang.reflect.Array;

/**
 * 用 Builder 组装的 AsyncTask：各个回调都可以不设；界面不在了（IIsViewActive 返回 false）时不再回调进度和结果
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MyAsyncTask extends AsyncTask<Object, Object, Object> implements IPublishProgress<Object> {

    public interface IPreExecute {
        void onPreExecute();
    }

    public interface IDoInBackground<Params, Progress, Result> {
        Result doInBackground(IPublishProgress<Progress> publishProgress, Params[] input);
    }

    public interface IProgressUpdate<Progress> {
        void onProgressUpdate(Progress[] values);
    }

    public interface IIsViewActive {
        boolean isViewActive();
    }

    public interface IPostExecute<Result> {
        void onPostExecute(Result result);
    }

    private final Builder mBuilder;

    private MyAsyncTask(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private boolean isViewActive() {
        // With no view check set, the view always counts as active.
        return mBuilder.mViewActive == null || mBuilder.mViewActive.isViewActive();
    }

    @Override
    protected void onPreExecute() {
        if (mBuilder.mPreExecute != null) {
            mBuilder.mPreExecute.onPreExecute();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // With no background callback the result is null, and onPostExecute still receives that
        // null.
        return mBuilder.mDoInBackground == null ? null : mBuilder.mDoInBackground.doInBackground(this, params);
    }

    @Override
    public void showProgress(Object... values) {
        publishProgress(values);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (mBuilder.mProgressUpdate != null && isViewActive()) {
            mBuilder.mProgressUpdate.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (mBuilder.mPostExecute != null && isViewActive()) {
            mBuilder.mPostExecute.onPostExecute(result);
        }
    }

    public static class Builder {
        private IPreExecute mPreExecute;
        private IDoInBackground mDoInBackground;
        private IProgressUpdate mProgressUpdate;
        private IIsViewActive mViewActive;
        private IPostExecute mPostExecute;

        public Builder setPreExecute(IPreExecute preExecute) {
            mPreExecute = preExecute;
            return this;
        }

        public Builder setDoInBackground(IDoInBackground doInBackground) {
            mDoInBackground = doInBackground;
            return this;
        }

        public Builder setProgressUpdate(IProgressUpdate progressUpdate) {
            mProgressUpdate = progressUpdate;
            return this;
        }

        public Builder setViewActive(IIsViewActive viewActive) {
            mViewActive = viewActive;
            return this;
        }

        public Builder setPostExecute(IPostExecute postExecute) {
            mPostExecute = postExecute;
            return this;
        }

        /**
         * 在线程池里执行，params 交给 doInBackground
         */
        public MyAsyncTask start(Object... params) {
            MyAsyncTask task = new MyAsyncTask(this);
            // 数组按第一个参数的类型建，doInBackground 收到的才是 Integer[] 之类的数组
            Object[] input = (Object[]) Array.newInstance(params.length > 0 && params[0] != null
                    ? params[0].getClass() : Object.class, params.length);
            System.arraycopy(params, 0, input, 0, params.length);
            // THREAD_POOL_EXECUTOR lets tasks run in parallel rather than one at a time.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, input);
            return task;
        }
    }
}
