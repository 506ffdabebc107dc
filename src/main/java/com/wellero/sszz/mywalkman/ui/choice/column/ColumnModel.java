/*
 * Supplies column data as Observables. Each call builds the API service from RetrofitClient with a
 * fixed base URL, issues one request and composes RetrofitClient's shared scheduler transformer,
 * so subscribers get results on the schedulers that transformer chooses.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;

public class ColumnModel implements ColumnContract.Model {
    @Override
    public Observable<ColumnListBean> requestColumnList() {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/3/").create(ApiService.class)
                .getColumnList()
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<ColumnDetailListBean> requestColumnDetailList(int id) {
        // id selects the column whose stories are fetched; ColumnActivity passes the id from its
        // intent, which can be 0.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/3/").create(ApiService.class)
                .getColumnChildList(id)
                .compose(RetrofitClient.schedulersTransformer());
    }
}
