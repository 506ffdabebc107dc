/*
 * ResourceSubscriber for Flowable streams that stops the view's loading state on completion and,
 * on error, shows one tip to the view and prints the stack trace. It uses the same order of checks
 * as CommonObserver. isShowErrorState defaults to false, so a custom errorMsg given alone is shown
 * when the network is up.
 */
package com.wellero.sszz.mywalkman.base;

import android.text.TextUtils;

import com.wellero.sszz.mywalkman.network.NetworkUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;
    private String mErrorMsg;
    private boolean isShowErrorState = false;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        this.mView = view;
        mErrorMsg = errorMsg;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        this.mView = view;
        mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onComplete() {
        if (mView != null) mView.stopLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Without a view the error is not even printed; onError does not stop loading.
        if (mView == null) return;
        // The first matching branch wins: no network, the generic-failure flag, a non-empty custom
        // message, an HTTP error, and finally the unknown-error tip.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            mView.showErrorTip("网络不可用,请检查你的网络");
        } else if (isShowErrorState) {
            mView.showErrorTip("加载失败");
        } else if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
            mView.showErrorTip(mErrorMsg);
        } else if (e instanceof HttpException) {
            mView.showErrorTip("数据加载失败ヽ(≧Д≦)ノ");
        } else {
            mView.showErrorTip("未知错误ヽ(≧Д≦)ノ");
        }
        e.printStackTrace();
    }

}
