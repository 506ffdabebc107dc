/*
 * Fetches the online home sections once through the model's Single and forwards them to the view.
 * On success, the view gets the data and then stopLoading; on failure, only showErrorTip with the
 * error message runs. requestTest only writes a log line.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.bean.OnLineHomeData;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OnLinePresenter extends OnLineContract.Presenter {

    @Override
    public void requestMovies() {

        mModel.getOnLines().subscribe(new SingleObserver<ArrayList<OnLineHomeData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ArrayList<OnLineHomeData> onLineBeans) {

                mView.returnOnLineData(onLineBeans);
                mView.stopLoading();

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorTip(e.getMessage());
            }
        });

    }

    public void requestTest(){

        LogUtils.loge("测试");

    }
}
