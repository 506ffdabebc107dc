/*
 * Supplies and stores the two channel lists for the channel screen, using ACache under the keys
 * CHANNEL_MINE and CHANNEL_MORE. Each loader reads its key and falls back to a list from
 * NewsChannelTableManager when nothing is cached. It then emits that one list and completes, on
 * the schedulers given by RetrofitClient.schedulersTransformer. updateDb writes both lists back
 * under the same keys, so the next loads return the saved arrangement.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.manager.NewsChannelTableManager;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.ACache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

/**
 * 新闻分类管理
 */
public class NewsChannelModel implements NewsChannelContract.Model{

    @Override
    public Observable<ArrayList<NewsChannelBean>> loadMineChannels() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<NewsChannelBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<NewsChannelBean>> emitter) throws Exception {
                // The cached object is cast directly to a list of channels; a null result means
                // nothing is stored under the key yet.
                ArrayList<NewsChannelBean> list = (ArrayList<NewsChannelBean>) ACache.get(BaseApplication.getContext()).getAsObject("CHANNEL_MINE");
                if (list == null) {
                    //如果为空，则加载默认数据
                    list = (ArrayList<NewsChannelBean>) NewsChannelTableManager.loadNewsChannelsStatic();
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<ArrayList<NewsChannelBean>> loadMoreChannels() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<NewsChannelBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<NewsChannelBean>> emitter) throws Exception {
                ArrayList<NewsChannelBean> list = (ArrayList<NewsChannelBean>) ACache.get(BaseApplication.getContext()).getAsObject("CHANNEL_MORE");
                if (list == null) {
                    //如果为空，则加载默认数据
                    list = (ArrayList<NewsChannelBean>) NewsChannelTableManager.loadNewsChannelsMine();
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<String> updateDb(final ArrayList<NewsChannelBean> mineChannelTableList, final ArrayList<NewsChannelBean> moreChannelTableList) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // The two lists are written in order with separate puts, and no scheduler
                // transformer is applied, so the writes run on the thread that subscribes.
                ACache.get(BaseApplication.getContext()).put("CHANNEL_MINE", mineChannelTableList);
                ACache.get(BaseApplication.getContext()).put("CHANNEL_MORE", moreChannelTableList);
                // A single value is emitted after both writes, and then the stream completes.
                emitter.onNext("");
                emitter.onComplete();
        }});
    }

    @Override
    public Observable<String> swapDb(ArrayList<NewsChannelBean> newsChannelTablesList, int from, int to) {
        return null;
    }
}
