/*
 * Asks the model for one page of movies and hands the result to the view. Data goes to
 * returnMovieInfos, a failure to showErrorTip and completion to stopLoading. The subscription is
 * stored under a fixed key so the fragment can cancel it.
 */
package com.wellero.sszz.mywalkman.ui.movie;

import com.wellero.sszz.mywalkman.bean.MovieInfo;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoviePresenter extends MovieContract.Presenter {

    @Override
    public void requestMovieByType(int count, int page, String method, String type) {
        // 请求电影
        LogUtils.loge("---------此时的mModel是否为空:" + (mModel == null));
        // After onError, onComplete never runs, so stopLoading is skipped. The view's showErrorTip
        // therefore has to end any loading state itself.
        mModel.loadMovieByType(count, page, method, type)
                .subscribe(new Observer<List<MovieInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // MovieFragment cancels by this exact key when it is hidden, so both
                        // strings must stay the same.
                        RxDisposeManager.get().add("MovieByType", d);
                    }

                    @Override
                    public void onNext(@NonNull List<MovieInfo> movieInfos) {
                        // 返回数据
                        mView.returnMovieInfos(movieInfos);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // 错误
                        mView.showErrorTip("请求失败!");
                    }

                    @Override
                    public void onComplete() {
                        // 完成
                        mView.stopLoading();
                    }
                });
    }
}
