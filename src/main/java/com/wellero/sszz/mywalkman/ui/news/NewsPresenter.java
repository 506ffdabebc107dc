/*
 * Loads the user's chosen news channels for the news screen and keeps its tabs in step with later
 * changes. loadMineChannelsRequest passes the model's channel list to the view. onStar subscribes
 * to the app-wide event bus, so each "NEWS_CHANNEL_CHANGED" event hands its channel list to the
 * view again.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.baserx.MsgEvent;
import com.wellero.sszz.mywalkman.base.baserx.RxBus_Old;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class NewsPresenter extends NewsContract.Presenter {
    @Override
    public void onStar() {
        super.onStar();
        // NewsChannelActivity posts the saved "mine" channels; the tabs are rebuilt from them.
        addSubscribe(RxBus_Old.getInstance().register(MsgEvent.class).subscribe(new Consumer<MsgEvent>() {
            @Override
            public void accept(MsgEvent msgEvent) throws Exception {
                if ("NEWS_CHANNEL_CHANGED".equals(msgEvent.getMsg()) && mView != null) {
                    // The payload is cast without a check, so it must be a List<NewsChannelBean>.
                    mView.returnMyNewsChannels((List<NewsChannelBean>) msgEvent.getData());
                }
            }
        }));
    }

    @Override
    public void loadMineChannelsRequest() {
        // Each emitted list rebuilds the view's tabs; an error is only logged, which leaves the
        // tabs as they were.
        mModel.loadMineNewsChannels().subscribe(new Observer<List<NewsChannelBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                LogUtils.loge("请求新闻--onSubscribe");
            }

            @Override
            public void onNext(@NonNull List<NewsChannelBean> newsChannelBeans) {
                mView.returnMyNewsChannels(newsChannelBeans);
                LogUtils.loge("请求新闻--onNext：" + newsChannelBeans.toString());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                LogUtils.loge("请求新闻--onerror：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.loge("请求新闻--onComplete：");
            }
        });
    }
}
