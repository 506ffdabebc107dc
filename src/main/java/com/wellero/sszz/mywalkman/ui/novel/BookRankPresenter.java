/*
 * Loads one ranking by id through the Model and hands the BookData to the view; on failure it
 * shows the error message through showErrorTip.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.BookData;

public class BookRankPresenter  extends BookRankContract.Presenter{
    @Override
    public void getBookRankList( String rankId) {
        mModel.getBookRankListData(rankId).subscribe(new CommonObserver<BookData>(mView) {
            @Override
            public void onNext(BookData data) {
                mView.returnBookRankList(data);
            }

            @Override
            public void onError(Throwable e) {
                // Skips the tip if no view is attached when the failure arrives.
                if (mView!=null){
                    mView.showErrorTip(e.getMessage());
                }
            }
        });
    }
}
