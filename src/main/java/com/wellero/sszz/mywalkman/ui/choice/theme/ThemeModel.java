/*
 * Fetches the list of all themes through ApiService, built by the shared RetrofitClient on the
 * same base URL that ThemeChildModel uses. RetrofitClient's schedulers transformer is applied
 * before the presenter subscribes.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.ThemeListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;

public class ThemeModel implements ThemeContract.Model{
    @Override
    public Observable<ThemeListBean> requestThemeList() {
        return RetrofitClient.getInstance(BaseApplication.getContext(),"http://news-at.zhihu.com/api/4/")
                .create(ApiService.class)
                .getThemeData()
                .compose(RetrofitClient.schedulersTransformer());
    }
}
