/*
 * Fetches the hot story data as an Observable for the hot contract. The raw response is reduced to
 * its recent list before the shared scheduler transformer is applied, so subscribers receive only
 * that list.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.HotDataBean;
import com.wellero.sszz.mywalkman.bean.HotListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.ui.choice.hot.HotContract;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class HotDataModel implements HotContract.Model {
    @Override
    public Observable<List<HotListBean>> requestHotDataList() {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/3/").create(ApiService.class)
                .getHotDataList()
                .map(new Function<HotDataBean, List<HotListBean>>() {
                    @Override
                    public List<HotListBean> apply(@NonNull HotDataBean hotDataBean) throws Exception {
                        // In RxJava 2, a null returned from a map function fails the stream with a
                        // NullPointerException, so a response without a recent list reaches
                        // onError rather than onNext.
                        return hotDataBean.getRecent();
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }
}
