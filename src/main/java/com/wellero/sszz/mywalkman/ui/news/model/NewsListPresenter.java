/*
 * Connects the news list view to its model along two paths. One path listens on the shared event
 * bus for a scroll-to-top request. The other fetches a page of a channel's news and sends the
 * result to the view as data, an empty layout or an error tip. Every callback checks mView first,
 * so a result that arrives after the view is cleared is dropped.
 */
package com.wellero.sszz.mywalkman.ui.news.model;

import com.wellero.sszz.mywalkman.base.baserx.MsgEvent;
import com.wellero.sszz.mywalkman.base.baserx.RxBus_Old;
import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.ui.news.NewsListContract;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class NewsListPresenter extends NewsListContract.Presenter {

    @Override
    public void onStar() {
        super.onStar();
        // Listens on the bus for MsgEvent with message "NEWS_LIST_TO_TOP" and scrolls the list
        // back to the top. Other messages are ignored. detachView disposes the subscription.
        addSubscribe(RxBus_Old.getInstance().register(MsgEvent.class).subscribe(new Consumer<MsgEvent>() {
            @Override
            public void accept(MsgEvent msgEvent) throws Exception {
                if (null != msgEvent && msgEvent.getMsg().equals("NEWS_LIST_TO_TOP")) {
                    if (mView != null) {
                        //返回顶部
                        ((NewsListContract.View) mView).scrolltoTop();
                    }

                }
            }
        }));
    }

    @Override
    public void getNewsListDataRequest(String newsChannelId, int startPage) {
        // The page size is fixed at 20 here, so callers supply only the channel id and the start
        // page.
        mModel.getNewsListDataRequest(newsChannelId, 20, startPage).subscribe(new Observer<List<NewsSummary>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The request is registered under the key NEWS_LIST in the shared dispose manager,
                // so it can be cancelled by that key rather than through this presenter's
                // addSubscribe list.
                RxDisposeManager.get().add("NEWS_LIST", d);
            }

            @Override
            public void onNext(List<NewsSummary> value) {
                if (mView != null) {
                    // Loading is stopped before the empty check, so the spinner ends whether or
                    // not any rows came back.
                    mView.stopLoading();
                    // An empty or null result shows the empty layout and returns early, so
                    // returnNewsListData is called only with a non-empty list.
                    if (ListUtils.isEmpty(value)) {
                        mView.showEmptyLayout();
                        return;
                    }
                    ((NewsListContract.View) mView).returnNewsListData(value);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showErrorTip(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
