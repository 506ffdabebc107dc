/*
 * Fetches story details by id from three endpoints. Daily and hot details call the same
 * getDailyDetail method against two API base URLs. The article request goes to a separate host
 * with fixed query values. Each request builds a client for its base URL on every call and applies
 * the scheduler transformer that matches its stream type.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsArticleBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class ZhiHuDetailModel implements ZhiHuDetailContract.Model {
    /**
     * Sent as the second argument of the article request, together with the fixed field list.
     */
    public static final String TYPE_FRESHARTICLE = "get_post";


    @Override
    public Flowable<FreshNewsArticleBean> requestJianDan(int id) {

        // A different host from the detail requests. It uses the Flowable scheduler transformer,
        // and id is forwarded unchanged.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://i.jandan.net/")
                .create(ApiService.class)
                .getFreshNewsArticle("", TYPE_FRESHARTICLE,
                        "content,date,modified", id)
                .compose(RetrofitClient.schedulersFlowableTransformer());

    }

    @Override
    public Observable<DailyDetailBean> requestDailyDetail(int id) {

        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/4/")
                .create(ApiService.class)
                .getDailyDetail(id)
                .compose(RetrofitClient.schedulersTransformer());

    }

    @Override
    public Observable<DailyDetailBean> requestHotDetail(int id) {

        // Same call as requestDailyDetail; only the API version in the base URL differs, so both
        // return DailyDetailBean.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://news-at.zhihu.com/api/2/")
                .create(ApiService.class)
                .getDailyDetail(id)
                .compose(RetrofitClient.schedulersTransformer());
    }
}
