/*
 * Defines the contract for the category screen. The Model exposes RxJava network streams. The
 * Presenter, bound to a View and a Model through BasePresenter, drives those streams and also
 * hands out static list data. The View receives async results through its return* callbacks and
 * handles navigation through its start* methods, which the screen's child layouts also call.
 */
package com.wellero.sszz.mywalkman.ui.category;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.BaseBean;
import com.wellero.sszz.mywalkman.bean.CategoryBannerData;
import com.wellero.sszz.mywalkman.bean.GankFuliBean;
import com.wellero.sszz.mywalkman.bean.GankTodayBean;
import com.wellero.sszz.mywalkman.bean.GankVideoBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.bean.TodayPoetryBean;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.bean.VideoData;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * All contract interface of main category
 */
public interface CategoryContract {
    /**
     * Callbacks the presenter uses to push results and errors, plus navigation entry points that
     * child layouts such as CategoryJokeLayout call once registered with this view.
     */
    interface View extends BaseView{
        /**
         * return video list data
         */
        void returnHotVideoList(List<VideoData> data);

        void returnVideoError(String msg);

        void startVideo(int position);

        void startRestVideo(String channelType);

        void startArticle(int position);

        void startJoke(int position);

        /**
         * 返回一篇具体的每日文章
         */
        void returnTodayArticle(TodayArticleBean data);

        void startTodayArticle();

        void returnGankVideo(GankVideoBean gankVideoBean);

        void returnPicture(GankFuliBean gankFuliBean);

        void returnTodayPoetry(TodayPoetryBean data);
    }

    /**
     * Each method returns a stream that is not yet subscribed, so no request runs until the
     * presenter subscribes.
     */
    interface Model extends BaseModel{
        /**
         * get video list data
         */
        Flowable<List<VideoChannelBean>> loadCategoryVideo();

        Observable<GankTodayBean> getTodayGank();

        /**
         * The token stream comes before getTodayPoetry(String); the model sends a non-empty token
         * as the X-User-Token request header.
         */
        Flowable<BaseBean> getPoetryToken();

        Observable<TodayPoetryBean> getTodayPoetry(String token);

        Flowable<TodayArticleBean> getTodayArticle();

        Observable<TodayArticleBean> getTodayArticle2();
    }

    /**
     * The list getters below are synchronous, unlike the request methods, whose results reach the
     * View through callbacks.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getVideoList();

        public abstract void getTodayGank();

        public abstract void getPoetry();

        public abstract void getTodayPoetry(String token);

        public abstract void getTodayArticle();

        public abstract List<CategoryBannerData> getBannerList();

        public abstract List<CategoryBannerData> getArticleList();

        public abstract List<CategoryBannerData> getCategoryItemList();

        /**
         * CategoryJokeLayout reads entries 0 to 2 of this list, so it needs at least three items.
         */
        public abstract List<CategoryBannerData> getCategoryJokeList();
    }
}
