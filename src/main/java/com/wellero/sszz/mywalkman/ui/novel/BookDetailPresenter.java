/*
 * Drives the book detail screen. Each of the three load methods subscribes to one Model observable
 * and hands the emitted item to the matching View return method. addToBookShelf works without the
 * Model: it fetches the book's table of contents straight from ApiService and tags every chapter
 * with the book id. It then attaches the chapters to the CollBookBean, passes the book to
 * BookRepository and tells the View it succeeded. If the request fails, it calls errorToBookShelf.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BookDetailBean;
import com.wellero.sszz.mywalkman.bean.BookTocBean;
import com.wellero.sszz.mywalkman.bean.BooklistsBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.bean.ReviewsBean;
import com.wellero.sszz.mywalkman.local.BookRepository;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookDetailPresenter extends BookDetailContract.Presenter {
    @Override
    public void getBookDetail(String bookId) {
        // A failed load is passed on to the view's showErrorTip.
        mModel.getBookDetail(bookId).subscribe(new Observer<BookDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                mView.showErrorTip(throwable.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(@NonNull BookDetailBean bookDetailBean) {
                mView.returnBookDetail(bookDetailBean);
            }
        });
    }

    @Override
    public void getBookReviewList(String bookId) {
        // Unlike getBookDetail, only onNext has a body here; the Model has already reduced the
        // response to the reviews list.
        mModel.getBookReviews(bookId).subscribe(new Observer<List<ReviewsBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(@NonNull List<ReviewsBean> reviewsBeans) {
                mView.returnBookReviewlist(reviewsBeans);
            }
        });
    }

    @Override
    public void getBookRecommendList(String bookId, String limit) {
        // Same shape as getBookReviewList: the list the Model extracted from the recommendation
        // response goes straight to the view.
        mModel.getBookRecommmend(bookId, limit).subscribe(new Observer<List<BooklistsBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull List<BooklistsBean> booklistsBeans) {
                mView.returnBookRecommendlist(booklistsBeans);
            }
        });
    }

    /**
     * 根据书籍id 先主动拉取一次数据，然后再保存到数据库中
     */
    @Override
    public void addToBookShelf(CollBookBean collBook) {
        // The table-of-contents request is built here rather than in the Model, with its own io
        // and main-thread scheduling, so onNext runs on the main thread and can call mView
        // directly.
        RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getBookToc(collBook.get_id(), "chapters")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookTocBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BookTocBean tocBean) {
                        // Every chapter gets the book's id before being attached, so the chapters
                        // stored with collBook point back to it. For example, a book with id abc
                        // and 120 chapters yields 120 chapters whose bookId is abc.
                        for (BookChapterBean chapter : tocBean.getMixToc().getChapters()) {
                            chapter.setBookId(collBook.get_id());
                        }
                        collBook.setBookChapters(tocBean.getMixToc().getChapters());
                        //异步插入书籍
                        BookRepository.getInstance().saveCollBookWithAsync(collBook);
                        // Logs the name of the running thread, which after observeOn(mainThread)
                        // is the main thread.
                        LogUtils.loge("---当前线程的名称:"+Thread.currentThread().getName());
                        // Reported right after saveCollBookWithAsync returns; nothing here waits
                        // on a save result.
                        mView.succeedToBookShelf();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure of the table-of-contents request ends up here, and in that
                        // case nothing is passed to BookRepository.
                        mView.errorToBookShelf();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
