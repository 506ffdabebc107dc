/*
 * Builds the fixed category lists for the category screen and runs its network requests, passing
 * each result to mView. The list getters pair hard-coded titles with banner image URLs picked at
 * random from ConstantRes.BANNERS. The article and video requests go through addSubscribe with a
 * CommonSubscriber, while the gank and poetry requests subscribe with plain Observers. The poetry
 * flow keeps a token under the "jinrishici_token" preference key: getPoetry uses the stored token,
 * or fetches one through getToken first, and getTodayPoetry then stores or clears the token the
 * server returns.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.text.TextUtils;

import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.BaseBean;
import com.wellero.sszz.mywalkman.bean.CategoryBannerData;
import com.wellero.sszz.mywalkman.bean.GankFuliBean;
import com.wellero.sszz.mywalkman.bean.GankTodayBean;
import com.wellero.sszz.mywalkman.bean.GankVideoBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.bean.TodayPoetryBean;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.global.ConstantRes;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CategoryPresenter extends CategoryContract.Presenter {

    /**
     * Indexed 0..3 by getBannerList, so the loop bound there must not exceed this array's length;
     * the same pairing holds for mItems, mJokeItems and mArticleTittle with their own getters.
     */
    private String[] mTittles = {"每日一句", "每日一图", "经典台词", "历史上的今天"};
    private String[] mItems = {"娱乐", "段子", "视频", "工具"};
    private String[] mJokeItems = {"笑话精选", "搞笑趣图", "内涵图片"};
    private String[] mArticleTittle = {"经典美文", "人生哲理", "人生感悟", "成功励志", "名人名言", "经典语录"};

    /**
     * Returns four new entries, each with the i-th title and a URL chosen uniformly from BANNERS,
     * so entries may share an image and each call gives a different mix. BANNERS must be
     * non-empty, since Random.nextInt(0) throws IllegalArgumentException.
     */
    @Override
    public List<CategoryBannerData> getBannerList() {
        List<CategoryBannerData> categoryBannerData = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CategoryBannerData data = new CategoryBannerData();
            data.bannerUrl = ConstantRes.BANNERS[new Random().nextInt(ConstantRes.BANNERS.length)];
            data.tittle = mTittles[i];
            categoryBannerData.add(data);
        }
        return categoryBannerData;
    }

    /**
     * Same construction as getBannerList, but with the four mItems titles.
     */
    @Override
    public List<CategoryBannerData> getCategoryItemList() {
        List<CategoryBannerData> categoryBannerData = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CategoryBannerData data = new CategoryBannerData();
            data.bannerUrl = ConstantRes.BANNERS[new Random().nextInt(ConstantRes.BANNERS.length)];
            data.tittle = mItems[i];
            categoryBannerData.add(data);
        }
        return categoryBannerData;
    }

    /**
     * Builds three entries from mJokeItems.
     */
    @Override
    public List<CategoryBannerData> getCategoryJokeList() {
        List<CategoryBannerData> categoryBannerData = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CategoryBannerData data = new CategoryBannerData();
            data.bannerUrl = ConstantRes.BANNERS[new Random().nextInt(ConstantRes.BANNERS.length)];
            data.tittle = mJokeItems[i];
            categoryBannerData.add(data);
        }
        return categoryBannerData;
    }


    @Override
    public void getTodayArticle() {
        // The subscription is handed to addSubscribe, and the article is passed to the view
        // unchanged.
        addSubscribe(mModel.getTodayArticle().subscribeWith(new CommonSubscriber<TodayArticleBean>(mView) {
            @Override
            public void onNext(TodayArticleBean todayArticleBean) {
                mView.returnTodayArticle(todayArticleBean);
            }

            @Override
            public void onError(Throwable t) {
                // Lets CommonSubscriber report the failure to the view first, then prints the
                // stack trace.
                super.onError(t);

                t.printStackTrace();
            }
        }));
    }


    /**
     * 获取视频数据
     */
    @Override
    public void getVideoList() {
        addSubscribe(mModel.loadCategoryVideo().subscribeWith(new CommonSubscriber<List<VideoChannelBean>>(mView) {
            @Override
            public void onNext(List<VideoChannelBean> list) {
                // Only the first channel is used; a missing list, first channel or types list is
                // reported with the same message as an empty one.
                if (list == null || list.size() <= 0 || list.get(0) == null || list.get(0).getTypes() == null) {
                    mView.returnVideoError("数据为空");
                    return;
                }
                list.get(0).getTypes();
                // The first channel's items are what is shown, so a null or empty item list also
                // ends in returnVideoError.
                List<VideoData> item = list.get(0).getItem();
                if (item == null || item.size() <= 0) {
                    mView.returnVideoError("数据为空");
                } else {
                    mView.returnHotVideoList(item);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request reaches the view with the same message as empty data, after
                // CommonSubscriber's own handling.
                mView.returnVideoError("数据为空");
            }
        }));

    }

    /**
     * 经典美文
     */
    @Override
    public List<CategoryBannerData> getArticleList() {
        List<CategoryBannerData> categoryBannerData = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CategoryBannerData data = new CategoryBannerData();
            data.tittle = mArticleTittle[i];
            data.bannerUrl = ConstantRes.BANNERS[new Random().nextInt(ConstantRes.BANNERS.length)];
            categoryBannerData.add(data);
        }
        return categoryBannerData;
    }

    /**
     * gank视频
     */

    @Override
    public void getTodayGank() {
        // Subscribes with a plain Observer, so none of CommonSubscriber's view handling applies
        // here and a failure is only logged.
        mModel.getTodayGank().subscribe(new Observer<GankTodayBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GankTodayBean gankTodayBean) {
                // When results is null, nothing reaches the view.
                if (gankTodayBean.getResults() == null) return;
                LogUtils.loge("ssss+获取今天gank成功");
                List<GankVideoBean> gankVideoList = gankTodayBean.getResults().get休息视频();
                List<GankFuliBean> gankFuliList = gankTodayBean.getResults().get福利();
                // Only the first element of each list is shown, and each list is checked
                // separately, so the video can appear without the picture, or the picture without
                // the video.
                if (gankVideoList != null && gankVideoList.size() > 0) {
                    mView.returnGankVideo(gankVideoList.get(0));
                }
                if (gankFuliList != null && gankFuliList.size() > 0) {
                    mView.returnPicture(gankFuliList.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.loge("ssss+获取今天gank失败");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    //------------------------------ 今日一句----------------------------------------------

    @Override
    public void getPoetry() {
        // An empty or missing stored token sends the request through getToken first.
        String token = SharePrefUtil.getInstance().getString("jinrishici_token");
        if (TextUtils.isEmpty(token)) {
            getToken();
        } else {
            getTodayPoetry(token);
        }
    }

    private void getToken() {
        // Each outcome ends in one getTodayPoetry call: with the fetched token, or with an empty
        // string when the data is null or empty or the request fails.
        addSubscribe(mModel.getPoetryToken().subscribeWith(new CommonSubscriber<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean != null && !TextUtils.isEmpty(baseBean.getData())) {
                    getTodayPoetry(baseBean.getData());
                } else {
                    getTodayPoetry("");
                }
            }

            @Override
            public void onError(Throwable t) {
                // Base error handling runs first, and the poetry request still goes out without a
                // token.
                super.onError(t);
                getTodayPoetry("");

            }
        }));
    }

    @Override
    public void getTodayPoetry(String token) {
        // A token in the response replaces the stored one, and a response without a token clears
        // it. For example, a returned token "abc" is stored, so the next getPoetry skips getToken.
        // On error the token is cleared and the view is not called.
        mModel.getTodayPoetry(token).subscribe(new Observer<TodayPoetryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TodayPoetryBean todayPoetryBean) {
                if (!TextUtils.isEmpty(todayPoetryBean.getToken())) {
                    SharePrefUtil.getInstance().putString("jinrishici_token", todayPoetryBean.getToken());
                } else {
                    clearToken();
                }
                mView.returnTodayPoetry(todayPoetryBean);
            }

            @Override
            public void onError(Throwable e) {
                clearToken();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes an empty string rather than removing the key; getPoetry's TextUtils.isEmpty check
     * treats that as having no token.
     */
    private void clearToken() {
        SharePrefUtil.getInstance().putString("jinrishici_token", "");
    }

}
