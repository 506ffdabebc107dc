/*
 * Declares the bookshelf MVP roles: the Presenter's refreshCollBooks leads to View.finishRefresh
 * with the list of saved books, and the Model declares no methods.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.CollBookBean;

import java.util.List;

public interface BookShelfContract {
    interface Model extends BaseModel{

    }
    interface View extends BaseView{
        //完成更新
        void finishRefresh(List<CollBookBean> collBookBeans);

    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void refreshCollBooks();
    }
}
