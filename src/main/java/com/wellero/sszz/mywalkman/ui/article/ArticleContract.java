/*
 * Defines the model, view and presenter roles for the article list screen. The presenter drives
 * the model's loaders, whose reactive streams deliver beans or scraped articles, and it hands each
 * result to the view. The presenter is tied to its view and model types through the generics of
 * its base class.
 */
package com.wellero.sszz.mywalkman.ui.article;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.ArticleDetailBean;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.OneListBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.Response;

public interface ArticleContract {

    interface Model extends BaseModel {
        Observable<OneListBean> loadData();

        /**
         * Scrapes the list page at this url.
         */
        Flowable<List<HtmlArticle>> loadHtmlArticle(String url);

        Flowable<Response> test(String url);

        Observable<ArticleDetailBean> loadList(String id);
    }

    interface View extends BaseView {
        void returnHtmlArticles(List<HtmlArticle> beans);

        void loadMoreComplete();
    }

    /**
     * These abstract methods have no access modifier, so they are package-private and only classes
     * in this package can call or implement them.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        abstract void loadData();

        abstract void getHtmlArticle(String url);

        abstract void loadMore();

        abstract void loadList(String id);
    }
}
