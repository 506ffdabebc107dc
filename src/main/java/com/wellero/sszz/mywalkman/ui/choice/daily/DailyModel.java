/*
 * Builds each daily list request against the same API base URL. Every call asks RetrofitClient for
 * a client and an ApiService proxy, then applies the shared scheduler transformer, so the returned
 * Observable is ready for the presenter to subscribe to.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.DailyListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;

public class DailyModel implements DailyContract.Model {
    @Override
    public Observable<DailyListBean> requestDailyListData() {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/4/").create(ApiService.class).getZhiHuDailyData()
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<DailyListBean> requestBeforeListData(int date) {
        // Uses the same base URL and transformer as the latest-list request; only the endpoint and
        // its date argument differ.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/4/").create(ApiService.class).getZhiHuBeforeDate(date)
                .compose(RetrofitClient.schedulersTransformer());
    }

}
