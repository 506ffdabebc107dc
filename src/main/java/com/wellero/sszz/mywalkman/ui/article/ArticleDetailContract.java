/*
 * Ties the article detail screen's presenter, model and view together. The presenter runs one of
 * three model loads, a random article, a scraped page or a category and id lookup, and reports
 * through the matching view callback.
 */
package com.wellero.sszz.mywalkman.ui.article;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.ArticleBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;

import io.reactivex.Flowable;

public interface ArticleDetailContract {
    interface Model extends BaseModel {
        Flowable<TodayArticleBean> getRandomArticle();

        Flowable<String> getArticleDetail(String href);

        /**
         * category chooses the kind of endpoint and id fills the item path. The emitted string is
         * the unparsed response body.
         */
        Flowable<String> getList(String category,String id);
    }

    interface View extends BaseView {
        void returnArticle(ArticleBean bean);

        void returnHtmlArticle(String text);

        void returnTodayArticle(TodayArticleBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getRandomArticle();

        public abstract void getHtmlArticleDetail(String href);

        public abstract void getStarList(String category, String id);
    }

}
