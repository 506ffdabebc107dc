/*
 * Declares the MVP roles for the book detail screen. The Model returns RxJava observables for a
 * book's detail, its hot reviews and its recommended book lists. The Presenter calls them and
 * passes the results to the View's return methods. Adding a book to the bookshelf reports back
 * through succeedToBookShelf or errorToBookShelf.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.BookDetailBean;
import com.wellero.sszz.mywalkman.bean.BooklistsBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.bean.ReviewsBean;

import io.reactivex.Observable;

import java.util.List;

public interface BookDetailContract {
    interface Model extends BaseModel{
        Observable<BookDetailBean> getBookDetail(String bookId);
        Observable<List<ReviewsBean>> getBookReviews(String bookId);
        Observable<List<BooklistsBean>> getBookRecommmend(String bookId, String limit);
    }
    interface View extends BaseView{
        void returnBookDetail(BookDetailBean bookDetailBean);
        void returnBookReviewlist(List<ReviewsBean> reviewsBeans);
        void returnBookRecommendlist(List<BooklistsBean> booklistsBeans);
        void succeedToBookShelf();
        void errorToBookShelf();
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * These abstract methods are package-private, so only classes in this package can
         * implement the presenter.
         */
        abstract void getBookDetail(String bookId);
        abstract void getBookReviewList(String bookId);
        abstract void getBookRecommendList(String bookId, String limit);

        abstract void addToBookShelf(CollBookBean collBook);
    }
}
