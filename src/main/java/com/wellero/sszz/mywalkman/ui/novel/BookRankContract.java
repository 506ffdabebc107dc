/*
 * Declares the MVP roles for a ranking list: the Model turns a rank id into an observable of
 * BookData, and the Presenter passes that data to View.returnBookRankList.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.BookData;

import io.reactivex.Observable;

public class BookRankContract {
    interface Model extends BaseModel{
        Observable<BookData> getBookRankListData( String rankId);
    }
    interface View extends BaseView{
        void returnBookRankList( BookData data);
    }
    abstract static class Presenter extends BasePresenter<View,Model>{
        public  abstract  void getBookRankList(String rankId);
    }

}
