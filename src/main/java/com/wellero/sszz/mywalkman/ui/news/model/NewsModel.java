/*
 * Loads the user's chosen news channels. It prefers the copy cached under CHANNEL_MINE, and on a
 * miss it falls back to the static channel table and caches that list for later calls. The result
 * is a one-shot Observable whose threading comes from the shared RetrofitClient transformer.
 */
package com.wellero.sszz.mywalkman.ui.news.model;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.manager.NewsChannelTableManager;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.ui.news.NewsContract;
import com.wellero.sszz.mywalkman.utils.ACache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NewsModel implements NewsContract.Model {


    @Override
    public Observable<List<NewsChannelBean>> loadMineNewsChannels() {


        return Observable.create(new ObservableOnSubscribe<List<NewsChannelBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<NewsChannelBean>> e) throws Exception {
                // The cached object is cast to ArrayList, so whatever is stored under this key
                // must be an ArrayList of channels.
                ArrayList<NewsChannelBean> mineChannels = (ArrayList<NewsChannelBean>) ACache.get(BaseApplication.getContext()).getAsObject("CHANNEL_MINE");
                if (mineChannels == null) {
                    mineChannels = (ArrayList<NewsChannelBean>) NewsChannelTableManager.loadNewsChannelsStatic();
                    // Writing the defaults back means the static table is read only on a load that
                    // finds the cache empty.
                    ACache.get(BaseApplication.getContext()).put("CHANNEL_MINE", mineChannels);

                }
                e.onNext(mineChannels);
                // onNext followed by onComplete gives each subscriber exactly one list and then a
                // terminal signal.
                e.onComplete();
            }
        }).compose(RetrofitClient.<List<NewsChannelBean>>schedulersTransformer());
    }
}
