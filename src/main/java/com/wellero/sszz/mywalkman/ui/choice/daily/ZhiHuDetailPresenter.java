/*
 * Runs the three detail fetches and passes each result to the view. Each fetch uses a
 * CommonSubscriber or CommonObserver built with the view. Only onNext is overridden here, so the
 * other callbacks behave as those base classes define.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsArticleBean;

public class ZhiHuDetailPresenter extends ZhiHuDetailContract.Presenter {



    @Override
    public void getJianDan(int id) {

        // subscribeWith returns the subscriber itself, which is what addSubscribe registers here.
        addSubscribe(mModel.requestJianDan(id).subscribeWith(new CommonSubscriber<FreshNewsArticleBean>(mView) {
            @Override
            public void onNext(FreshNewsArticleBean freshNewsArticleBean) {

                mView.returnJianDanData(freshNewsArticleBean);
            }
        }));
    }

    @Override
    public void getDailyDetailInfo(int id) {

        // Unlike getJianDan, this subscription is not passed to addSubscribe. The result reaches
        // the view through returnDailyDetail.
        mModel.requestDailyDetail(id)
                .subscribe(new CommonObserver<DailyDetailBean>(mView) {
                    @Override
                    public void onNext(DailyDetailBean dailyDetailBean) {
                        mView.returnDailyDetail(dailyDetailBean);
                    }
                });

    }

    @Override
    public void getHotDetailInfo(int id) {

        // Delivers to the same returnDailyDetail as getDailyDetailInfo, so the view cannot tell
        // which fetch a result came from.
        mModel.requestHotDetail(id)
                .subscribe(new CommonObserver<DailyDetailBean>(mView) {
                    @Override
                    public void onNext(DailyDetailBean dailyDetailBean) {
                        mView.returnDailyDetail(dailyDetailBean);
                    }
                });

    }
}
