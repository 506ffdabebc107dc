package com.wellero.sszz.mywalkman.api;

/**
 * 后台任务里发布进度用（交给 MyAsyncTask 的 onProgressUpdate）
 */
public interface IPublishProgress<Progress> {
    void showProgress(Progress... values);
}
