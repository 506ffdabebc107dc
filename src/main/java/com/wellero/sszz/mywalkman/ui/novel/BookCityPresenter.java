/*
 * Requests the ranking list from the model and forwards the result to the view, or passes the
 * error message to showErrorTip.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.bean.BookRankDataBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class BookCityPresenter extends BookCityContract.Presenter {

    @Override
    public void getBookRankList() {
        // onSubscribe and onComplete do nothing, and each emitted BookRankDataBean goes straight
        // to returnBookRankList.
        mModel.getBookRankListData().subscribe(new Observer<BookRankDataBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BookRankDataBean value) {
                mView.returnBookRankList(value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.showErrorTip(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
