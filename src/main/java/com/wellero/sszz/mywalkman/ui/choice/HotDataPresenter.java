/*
 * Requests the hot data list from the model and forwards a non-empty result to the view, showing
 * the empty layout otherwise. The disposable is registered under the "HOT_TYPE" tag in
 * RxDisposeManager so the request can be cancelled by that tag.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.HotListBean;
import com.wellero.sszz.mywalkman.ui.choice.hot.HotContract;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HotDataPresenter extends HotContract.Presenter {
    @Override
    public void getHotDataList() {
        mModel.requestHotDataList()
                .subscribe(new CommonObserver<List<HotListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering by tag lets RxDisposeManager.get().cancel("HOT_TYPE") end
                        // this request.
                        RxDisposeManager.get().add("HOT_TYPE", d);
                    }

                    @Override
                    public void onNext(List<HotListBean> hotListData) {
                        // Both a null and an empty result lead to showEmptyLayout, and the view is
                        // checked for null before that call.
                        if (ListUtils.isEmpty(hotListData)) {
                            if (mView != null) {
                                mView.showEmptyLayout();
                            }

                        } else {
                            mView.returnHotDataList(hotListData);
                        }

                    }
                });

    }
}
