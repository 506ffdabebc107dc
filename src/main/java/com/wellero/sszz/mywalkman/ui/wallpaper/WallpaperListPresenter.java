/*
 * Loads one page of wallpapers for a category from the model and routes the result to the view. An
 * empty result goes to showEmptyLayout and anything else to returnWallpapers, so the view can tell
 * an empty first page from an exhausted later one. The subscription is registered through
 * addSubscribe.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.util.List;

public class WallpaperListPresenter extends WallpaperContract.Presenter {

    @Override
    public void getWallpapers(String categoryId, int skip) {
        addSubscribe(mModel.getWallpapers(categoryId, skip)
                .subscribeWith(new CommonSubscriber<List<WallpaperBean>>(mView) {
                    @Override
                    public void onNext(List<WallpaperBean> data) {
                        // Results that arrive after the view reference has been cleared are
                        // dropped.
                        if (WallpaperListPresenter.this.mView != null) {
                            if (ListUtils.isEmpty(data)) {
                                WallpaperListPresenter.this.mView.showEmptyLayout();
                            } else {
                                WallpaperListPresenter.this.mView.returnWallpapers(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The CommonSubscriber error handling runs first, and then the stack trace
                        // is printed.
                        super.onError(t);
                        t.printStackTrace();
                    }
                }));
    }
}
