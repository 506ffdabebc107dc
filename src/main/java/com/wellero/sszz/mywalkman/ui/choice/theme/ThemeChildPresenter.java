/*
 * Requests a theme's details from the model and routes the result to the view. Subscription
 * handling and error handling are left to CommonObserver, which is built with the view.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.ThemeInfoListBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;

public class ThemeChildPresenter extends ThemeChildContract.Presenter {
    @Override
    void getThemeChildData(int themeId) {
        mModel.requestThemeData(themeId)
                .subscribe(new CommonObserver<ThemeInfoListBean>(mView) {
                    @Override
                    public void onNext(ThemeInfoListBean response) {
                        // A null response, or one whose story list ListUtils.isEmpty reports as
                        // empty, shows the empty layout instead. This means returnThemeData gets
                        // only responses that have stories.
                        if (response!=null&&!ListUtils.isEmpty(response.getStories())){
                            mView.returnThemeData(response);
                        }else{
                            mView.showEmptyLayout();
                        }
                    }
                });
    }
}
