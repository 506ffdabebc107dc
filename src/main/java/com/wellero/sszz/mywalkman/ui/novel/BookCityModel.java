/*
 * Fetches book ranking data over HTTP through a Retrofit client bound to the ranking API host.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BookRankDataBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;

public class BookCityModel implements BookCityContract.Model {
    @Override
    public Observable<BookRankDataBean> getBookRankListData() {
        // Each call asks RetrofitClient.getInstance for a client bound to the API host and creates
        // the ApiService from it. The shared transformer applies thread scheduling before the
        // presenter subscribes.
        return RetrofitClient.getInstance(BaseApplication.getContext(),"http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getBookRankData()
                .compose(RetrofitClient.<BookRankDataBean>schedulersTransformer());

    }
}
