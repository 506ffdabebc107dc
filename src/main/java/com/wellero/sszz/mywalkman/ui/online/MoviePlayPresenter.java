package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.bean.MoviePlayBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MoviePlayPresenter extends MoviePlayConTract.Presenter {
    @Override
    public void requestVideoInfo(String id) {
        mModel.getVideoInfo(id).subscribe(new Observer<MoviePlayBean>() {
            @Override
            public void onSubscribe( Disposable d) {

            }

            @Override
            public void onNext( MoviePlayBean moviePlayBean) {
                // A bean whose list is null is reported as the failure text 加载失败. A non-null list
                // is passed on even when it is empty.
                if (moviePlayBean.getList() != null) {
                    mView.returnVideoInfo(moviePlayBean);
                } else {
                    mView.showErrorTip("加载失败");
                }
            }

            @Override
            public void onError( Throwable e) {
                // The throwable's message is forwarded as-is, so the view may receive null.
                mView.showErrorTip(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
