/*
 * Declares the model, view and presenter roles for the book ranking screen: the presenter asks the
 * model for ranking data and hands it to the view through returnBookRankList.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.BookRankDataBean;

import io.reactivex.Observable;

public class BookCityContract {
    interface Model extends BaseModel {
        Observable<BookRankDataBean> getBookRankListData();
    }
    interface  View extends BaseView{
        void  returnBookRankList(BookRankDataBean beans);

    }
   /**
    * The base presenter's generics bind this presenter to this screen's View and Model types.
    */
   abstract static class Presenter extends BasePresenter<View,Model>{
         public abstract void getBookRankList();
    }
}
