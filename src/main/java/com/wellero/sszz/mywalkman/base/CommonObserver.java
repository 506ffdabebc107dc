/*
 * Base RxJava Observer that turns a stream's end into view updates: completion stops the view's
 * loading state, and an error shows one tip chosen from network state, flags and exception type.
 * Subclasses provide onNext. isShowErrorState defaults to true here, so the constructors that
 * leave it unset always show the generic failure tip for errors while the network is up.
 */
package com.wellero.sszz.mywalkman.base;

import android.text.TextUtils;

import com.wellero.sszz.mywalkman.network.NetworkUtil;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class CommonObserver<T> implements Observer<T> {
    private BaseView mView;
    private String mErrorMsg;
    private boolean isShowErrorState = true;

    protected CommonObserver(BaseView view) {
        this.mView = view;
    }

    protected CommonObserver(BaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    protected CommonObserver(BaseView view, String errorMsg, boolean isShowErrorState) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonObserver(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only logs; the Disposable is not kept, so this observer cannot cancel its own
        // subscription.
        LogUtils.loge("onSubscribe------");
    }

    @Override
    public void onComplete() {
        LogUtils.loge("onComplete------");
        if (mView != null) mView.stopLoading();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.loge(e, "onError------");
        // With no view nothing is shown; onError never calls stopLoading.
        if (mView == null) return;
        // The checks run in a fixed order, and the first match wins: no network, then the
        // generic-failure flag, then the custom message, then HTTP errors, and finally an
        // unknown-error tip.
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
    }
}
