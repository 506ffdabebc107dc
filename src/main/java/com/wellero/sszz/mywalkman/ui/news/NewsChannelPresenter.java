/*
 * Presenter for channel management. It asks the model for two channel lists, the user's own
 * channels and the remaining ones, and hands each list to the matching view method. It also saves
 * add and remove edits through the model. Each request subscribes with an anonymous observer that
 * acts only in onNext, plus onComplete for the update. A failed load makes no view call. mModel
 * and mView come from the base presenter and must be set before any of these methods runs.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.baserx.MsgEvent;
import com.wellero.sszz.mywalkman.base.baserx.RxBus_Old;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewsChannelPresenter extends NewsChannelContract.Presenter {


    @Override
    public void itemSwap(ArrayList<NewsChannelBean> channels, int fromPosition, int toPosition) {

    }

    @Override
    public void loadChannelsRequest() {
        // The two loads are separate subscriptions started back to back. Nothing orders their
        // results relative to each other beyond how the model's observables emit.
        mModel.loadMineChannels().subscribe(new Observer<ArrayList<NewsChannelBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ArrayList<NewsChannelBean> mineChannelTableList) {
                mView.returnMineNewsChannels(mineChannelTableList);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        mModel.loadMoreChannels().subscribe(new Observer<ArrayList<NewsChannelBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ArrayList<NewsChannelBean> newsChannelTableList) {
                mView.returnMoreNewsChannels(newsChannelTableList);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onItemAddOrRemove(ArrayList<NewsChannelBean> mineChannelTableList, ArrayList<NewsChannelBean> otherChannelTableList) {
        // Both lists are saved in one update. The emitted String itself is ignored; only its
        // arrival matters. On arrival, the new own-channel list is posted on the old-style bus
        // under the NEWS_CHANNEL_CHANGED tag, so subscribers to that tag receive it.
        mModel.updateDb(mineChannelTableList, otherChannelTableList).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                RxBus_Old.getInstance().post(new MsgEvent<>(mineChannelTableList, "NEWS_CHANNEL_CHANGED"));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                mView.showErrorTip("FINISH");
            }
        });
    }
}
