/*
 * Fetches one theme's details by id through ApiService, built by the shared RetrofitClient on the
 * base URL given inline. RetrofitClient's schedulers transformer is applied before the observable
 * goes back to the presenter.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.ThemeInfoListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;

public class ThemeChildModel implements ThemeChildContract.Model{
    @Override
    public Observable<ThemeInfoListBean> requestThemeData(int themeId) {
        return RetrofitClient.getInstance(BaseApplication.getContext(),"http://news-at.zhihu.com/api/4/")
                .create(ApiService.class)
                .getThemeChildList(themeId)
                .compose(RetrofitClient.schedulersTransformer());
    }
}
