/*
 * Links the detail screen to its model. getNewsDataRequest subscribes to the model's article
 * stream and forwards the article to returnNewsData, an error's message to showErrorTip, and
 * completion to stopLoading. mView and mModel come from BasePresenter and must be set before the
 * request, as the activity's setVM call does.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.bean.NewsDetail;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {
    @Override
    public void getNewsDataRequest(String newsPostId) {
        mModel.getOneNewsData(newsPostId).subscribe(new Observer<NewsDetail>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull NewsDetail newsDetailBean) {
                mView.returnNewsData(newsDetailBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.showErrorTip(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
