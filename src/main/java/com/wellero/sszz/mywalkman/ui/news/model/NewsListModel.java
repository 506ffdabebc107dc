/*
 * Supplies one page of news summaries for a channel as an Observable, reading them from the local
 * database through the GreenDao manager singleton.
 */
package com.wellero.sszz.mywalkman.ui.news.model;

import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.ui.news.NewsListContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class NewsListModel implements NewsListContract.Model {

    @Override
    public Observable<List<NewsSummary>> getNewsListDataRequest(final String newsChannelId, final int pageSize, final int startPage) {
        return Observable.create(new ObservableOnSubscribe<List<NewsSummary>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsSummary>> e) throws Exception {
                // Each subscription runs the query once and emits the resulting list; no scheduler
                // is applied here, so the query runs on the subscribing thread.
                e.onNext(GreenDaoManager.getInstance().getNewsList(newsChannelId, startPage));
            }
        });
    }
}
