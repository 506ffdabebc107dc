/*
 * Loads the shelf for the bookshelf view. refreshCollBooks wraps the repository read in a Single
 * that runs on the io scheduler and delivers its result on the main thread. It reports the list
 * through finishRefresh or the error's message through showErrorTip. The subscription is
 * registered through addSubscribe from the base presenter.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.local.BookRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class BookShelfPresenter extends BookShelfContract.Presenter {

    @Override
    public void refreshCollBooks() {
        // The shelf is read off the main thread; the view gets the books, the last added first.
        addSubscribe(Single.fromCallable(new Callable<List<CollBookBean>>() {
            @Override
            public List<CollBookBean> call() throws Exception {
                return BookRepository.getInstance().getCollBooks();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CollBookBean>>() {
                    @Override
                    public void accept(List<CollBookBean> collBookBeans) throws Exception {
                        // A null mView means no view is attached any more, so the result is
                        // dropped.
                        if (mView != null) mView.finishRefresh(collBookBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) mView.showErrorTip(throwable.getMessage());
                    }
                }));
    }
}
