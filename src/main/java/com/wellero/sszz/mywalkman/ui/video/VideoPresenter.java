/*
 * Drives the video list screen: it asks VideosContract.Model for data and reports back to
 * VideosContract.View. requestHotVideo and requestVideoDetails subscribe to Flowables and register
 * them with addSubscribe. requestVideoList instead subscribes a SingleObserver and registers its
 * Disposable with RxDisposeManager under "VIDEO_TYPE", the tag VideosFragment cancels when hidden.
 * Every success path ends in returnVideoListData. Hot results without items go to showEmptyLayout,
 * and missing detail results go to showErrorTip.
 */
package com.wellero.sszz.mywalkman.ui.video;

import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.bean.VideoDetailBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoPresenter extends VideosContract.Presenter {

    @Override
    public void onStar() {
        super.onStar();
    }

    public void requestVideoList(String category, int page) {
        mModel.getVideoListData(category, page).subscribe(new SingleObserver<List<VideoData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The "VIDEO_TYPE" tag ties this request to the cancel call VideosFragment makes
                // when its tab becomes hidden.
                RxDisposeManager.get().add("VIDEO_TYPE", d);
            }

            @Override
            public void onSuccess(@NonNull List<VideoData> videoData) {
                if (mView != null) {
                    mView.returnVideoListData(videoData);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mView != null) {
                    mView.showErrorTip(e.getMessage());
                }
            }
        });

    }

    /**
     * 请求热点视频
     *
     * @param startPage 请求页码
     */
    @Override
    public void requestHotVideo(int startPage) {
        addSubscribe(mModel.loadHotVideo(startPage)
                .subscribeWith(new CommonSubscriber<List<VideoChannelBean>>(mView) {
                    @Override
                    public void onNext(List<VideoChannelBean> bean) {
                        // Only the first channel's items are shown. Example: [], a first channel
                        // with null items, or [{item: []}] all end in showEmptyLayout, while
                        // [{item: [a, b]}] delivers [a, b].
                        if (bean != null && bean.size() > 0 && bean.get(0).getItem() != null && bean.get(0).getItem().size() > 0) {
                            VideoPresenter.this.mView.returnVideoListData(bean.get(0).getItem());
                        } else {
                            //显示空布局
                            VideoPresenter.this.mView.showEmptyLayout();
                        }

                    }

                })
        );

    }

    @Override
    public void requestVideoDetails(int startPage, String type, String value) {
        addSubscribe(mModel.loadVideoDetail(startPage, type, value)
                .subscribeWith(new CommonSubscriber<List<VideoDetailBean>>(mView) {
                    @Override
                    public void onNext(List<VideoDetailBean> videoDetailBeans) {
                        if (VideoPresenter.this.mView == null) {
                            return;
                        }
                        // Only a null or empty outer list, a null first entry or a null item list
                        // counts as missing. An empty item list passes on to returnVideoListData,
                        // which ends load-more when it arrives on a later page.
                        if (videoDetailBeans == null || videoDetailBeans.size() == 0
                                || videoDetailBeans.get(0) == null || videoDetailBeans.get(0).getItem() == null) {
                            VideoPresenter.this.mView.showErrorTip("数据为空");
                            return;
                        }

                        VideoPresenter.this.mView.returnVideoListData(videoDetailBeans.get(0).getItem());

                    }

                })
        );
    }
}
