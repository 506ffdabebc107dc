/*
 * Turns model results into view calls for an article list, for two paths: a paged listing and a
 * keyword search. Each path subscribes to the model's Observable with a CommonObserver bound to
 * mView, and shows the empty layout when the list is empty. Only the listing path registers its
 * Disposable with RxDisposeManager, under the key "WEIXIN_TYPE".
 */
package com.wellero.sszz.mywalkman.ui.choice;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.WXDataBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WechatPresenter extends WechatContract.Presenter {

    @Override
    public void requestWeChatData(int pageSize, int starPage) {
        mModel.getWXDataList(pageSize, starPage).subscribe(new CommonObserver<List<WxHomeBean>>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Stores the subscription under the "WEIXIN_TYPE" key right after the base class
                // handles it, so the disposal manager can reach it by that key later.
                RxDisposeManager.get().add("WEIXIN_TYPE", d);
            }

            @Override
            public void onNext(List<WxHomeBean> wxTabBeans) {
                if (ListUtils.isEmpty(wxTabBeans)) {
                    mView.showEmptyLayout();
                } else {
                    mView.returnWXDatas(wxTabBeans);
                }
            }
        });
    }

    /**
     * 搜索公众号数据
     */
    @Override
    public void searchWeChatData(int pageSize, int starPage, String keyword) {
        mModel.searchWXData(pageSize, starPage, keyword).subscribe(new CommonObserver<List<WXDataBean>>(mView) {
            @Override
            public void onNext(List<WXDataBean> wxDataBeans) {
                if (ListUtils.isEmpty(wxDataBeans)) {
                    mView.showEmptyLayout();
                } else {
                    // The copy into ArrayList<WxHomeBean> compiles only because WXDataBean is a
                    // subtype of WxHomeBean, so both paths can feed the same returnWXDatas view
                    // method.
                    mView.returnWXDatas(new ArrayList<WxHomeBean>(wxDataBeans));
                }
            }
        });
    }
}
