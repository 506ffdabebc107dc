/*
 * Builds the two network observables for the WeChat screens. Each one creates ApiService from
 * RetrofitClient using the same base URL and credential strings. Each unwraps its response to a
 * plain list and applies RetrofitClient.schedulersTransformer. Each is only returned here; a
 * request goes out when the presenter subscribes to it.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.WXDataBean;
import com.wellero.sszz.mywalkman.bean.WXHotBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class WechatModel implements WechatContract.Model {
    @Override
    public Observable<List<WxHomeBean>> getWXDataList(int pageSize,int page) {
        // getWXChoiceData takes two credential strings followed by pageSize and page, in the same
        // order this method receives them.
        return  RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.tianapi.com/")
                .create(ApiService.class).getWXChoiceData("YOUR_API_KEY","YOUR_ACCOUNT_ID",pageSize,page)
                .map(new Function<BaseResponse<List<WxHomeBean>>, List<WxHomeBean>>() {
                @Override
                public List<WxHomeBean> apply(BaseResponse<List<WxHomeBean>> listBaseResponse) throws Exception {
                    // The whole response is logged before the data list is taken out of the
                    // BaseResponse wrapper.
                    LogUtils.loge("sss"+listBaseResponse.toString());
                    return listBaseResponse.getData();
                }
            }).compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<List<WXDataBean>> searchWXData(int pageSize, int page, String word) {
        // searchWXdata takes one credential string, then pageSize, page and the search word. Its
        // WXHotBean response is unwrapped to newslist.
        return  RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.tianapi.com/")
                .create(ApiService.class).searchWXdata("YOUR_API_KEY",pageSize,page,word)
                .map(new Function<WXHotBean, List<WXDataBean>>() {
                    @Override
                    public List<WXDataBean> apply(@NonNull WXHotBean wxHotBean) throws Exception {
                        return wxHotBean.getNewslist();
                    }
                }).compose(RetrofitClient.schedulersTransformer());
    }
}
