/*
 * Drives the daily list screen by asking the model for the latest list or an earlier day's list
 * and handing each result to the view. Once started, it also listens on the event bus for a
 * scroll-to-top message. Both requests deliver through the same returnDailyListData, so the view
 * decides whether a list replaces or extends what it shows. Every subscription is passed to
 * addSubscribe.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import com.wellero.sszz.mywalkman.base.baserx.MsgEvent;
import com.wellero.sszz.mywalkman.base.baserx.RxBus_Old;
import com.wellero.sszz.mywalkman.bean.DailyListBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DailyPresenter extends DailyContract.Presenter {


    @Override
    public void onStar() {
        super.onStar();
        // The subscription is kept with the presenter's others, so detachView disposes it.
        addSubscribe(RxBus_Old.getInstance().register(MsgEvent.class).subscribe(new Consumer<MsgEvent>() {
            @Override
            public void accept(MsgEvent msgEvent) throws Exception {
                // Events with any other message text are ignored.
                if (msgEvent != null && msgEvent.getMsg().equals("ZHI_HU_LIST_TO_TOP")){
                    mView.scrolltoTop();
                }
            }
        }));
    }

    @Override
    public void getDailyList() {

        // The request starts only at this subscribe call; the Observer below receives its outcome.
        mModel.requestDailyListData()
                .subscribe(new Observer<DailyListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        // Registered under the "DAILY_TYPE" tag, and with the presenter so that
                        // detachView disposes it; getBeforeList does only the latter.
                        RxDisposeManager.get().add("DAILY_TYPE",d);
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull DailyListBean dailyListBean) {

                        mView.returnDailyListData(dailyListBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Shows the exception's own message as the error tip.
                        mView.showErrorTip(e.getMessage());


                    }

                    @Override
                    public void onComplete() {

                        // Of the callbacks here, only this one checks mView for null. Since
                        // onComplete and onError are exclusive, stopLoading runs only after a
                        // successful load.
                        if (mView != null)
                        mView.stopLoading();
                    }
                });


    }

    @Override
    public void getBeforeList(int date) {

        mModel.requestBeforeListData(date)
                .subscribe(new Observer<DailyListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull DailyListBean dailyListBean) {

                        mView.returnDailyListData(dailyListBean);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Shows the fixed text "before" rather than the exception message. This
                        // request calls stopLoading on neither outcome.
                        mView.showErrorTip("before");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
