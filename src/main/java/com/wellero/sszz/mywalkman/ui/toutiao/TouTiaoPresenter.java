/*
 * Loads pages of news articles for one channel through an Rx chain: a random pick of two feed
 * endpoints, parsing of each item's JSON content, filtering, de-duplication, and delivery to the
 * view on the main thread. mDataList keeps the titles already delivered so later pages skip
 * repeats, and time carries the cursor between requests. Each examined article writes its behot
 * time into time, so the next getData or doLoadMoreData call asks from the last item seen. onStar
 * resets both when a list is already held.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellero.sszz.mywalkman.api.TouTiaoApi;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleBean;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TouTiaoPresenter extends TouTiaoContract.Presenter {

    /**
     * Articles already delivered; the filter compares each new title against them, and the list is
     * cleared above 150 entries, so titles older than that can come back.
     */
    private List<MultiNewsArticleDataBean> mDataList = new ArrayList<>();
    private Random random = new Random();
    private Gson mGson = new Gson();
    private String mChannelId;
    /**
     * Request cursor passed to both endpoints; it stays null until onStar runs with a non-empty
     * list or a first batch has been filtered.
     */
    private String time;

    @Override
    public void onStar() {
        super.onStar();
        // Only a refresh over existing content resets the cursor to now; on the first start the
        // list is empty and time keeps its value.
        if (mDataList.size() != 0) {
            mDataList.clear();
            time = TimeUtil.getCurrentTimeStamp();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData(String channelId) {
        // An empty id keeps the previous channel, which is how doLoadMoreData reuses mChannelId.
        if (!TextUtils.isEmpty(channelId))
            this.mChannelId = channelId;
        if (mDataList.size() > 150)
            mDataList.clear();
        getRandom().subscribeOn(Schedulers.io())
                .switchMap(multiNewsArticleBean -> {
                    List<MultiNewsArticleDataBean> list = new ArrayList<>();
                    for (MultiNewsArticleBean.DataBean item : multiNewsArticleBean.getData()) {
                        MultiNewsArticleDataBean bean = mGson.fromJson(item.getContent(), MultiNewsArticleDataBean.class);
                        list.add(bean);
                    }
                    return Observable.fromIterable(list);
                })
                .filter(bean -> {
                    // Set before any rejection, so when the stream ends time holds the behot time
                    // of the last article examined, even a rejected one.
                    time = bean.getBehot_time();
                    if(TextUtils.isEmpty(bean.getSource()))
                        return false;
                    // A null tag or title in these checks throws NullPointerException, which is
                    // caught and logged, and the article then only has to pass the duplicate-title
                    // check.
                    try {
                        if (bean.getSource().contains("头条问答") || bean.getTag().contains("ad")
                                || bean.getSource().contains("悟空问答"))
                            return false;
                        // Articles lacking a read count or media name are dropped when the title
                        // ends in a full-width question mark: for "问？" the last index is 1, equal
                        // to length 2 minus 1. An empty title gives -1 on both sides and is
                        // dropped too.
                        if (bean.getRead_count() == 0 || TextUtils.isEmpty(bean.getMedia_name())) {
                            String title = bean.getTitle();
                            if (title.lastIndexOf("？") == title.length() - 1) {
                                return false;
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    for (MultiNewsArticleDataBean item : mDataList) {
                        if (item.getTitle().equals(bean.getTitle()))
                            return false;
                    }
                    return true;
                })
                .toList()
                .map(list -> {
                    // Removes repeats inside the batch itself, keeping the first occurrence; j
                    // walks down from the end so a removal never shifts an index still to be
                    // visited. For titles A, B, A, i=0 removes index 2 and leaves A, B.
                    for (int i = 0; i < list.size() - 1; i++) {
                        for (int j = list.size() - 1; j > i; j--) {
                            if (list.get(j).getTitle().equals(list.get(i).getTitle())) {
                                list.remove(j);
                            }
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The view may be detached while the request runs, and the result is then
                    // dropped.
                    if (mView == null)
                        return;
                    mView.stopLoading();
                    // Only the new batch goes to the view, while mDataList grows so the next page
                    // is checked against it.
                    if (list != null && list.size() > 0) {
                        mDataList.addAll(list);
                        mView.returnData(list);
                    } else
                        mView.showEmptyLayout();
                }, e -> {
                    if (mView == null)
                        return;
                    mView.showErrorTip(e.getMessage());
                    e.printStackTrace();
                });
    }

    @Override
    public void doLoadMoreData() {
        getData(mChannelId);
    }

    /**
     * 随机选择两个文章接口之一
     */
    private Observable<MultiNewsArticleBean> getRandom() {
        // nextInt(10) yields 0 to 9, five of them even, so each endpoint is chosen about half the
        // time.
        if (random.nextInt(10) % 2 == 0)
            return RetrofitClient.getInstance(BaseApplication.getContext()).create(TouTiaoApi.class).getNewsArticle(mChannelId, time);
        else {
            return RetrofitClient.getInstance(BaseApplication.getContext()).create(TouTiaoApi.class).getNewsArticleByPull(mChannelId, time);
        }
    }
}
