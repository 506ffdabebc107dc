/*
 * Defines how the reading screen, its presenter and its data source work together. The Model
 * returns the table of contents as an Observable and one chapter's content as a Single. The
 * Presenter drives those calls, and the View receives the chapter list plus a signal each time a
 * chapter becomes available.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.ChapterInfoBean;
import com.wellero.sszz.mywalkman.widget.read.TxtChapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ReadContract {
    interface Model extends BaseModel {
        Observable<List<BookChapterBean>> getBookToc(String bookId, String viewChapters);

        Single<ChapterInfoBean> getChapterInfo(String link);
    }

    interface View extends BaseView {
        void returnBookTocData(List<BookChapterBean> bookChapterBeanList);

        /**
         * Takes no arguments, so the view is not told which chapter has just become available.
         */
        void finishChapter();
    }

    abstract class Presenter extends BasePresenter<ReadContract.View, ReadContract.Model> {
        public abstract void getBookToc(String bookId, String viewChapters);

        /**
         * bookChapters is the full list to consider; the implementation decides which entries
         * still need fetching.
         */
        public abstract void loadChapterInfo(String bookId, List<TxtChapter> bookChapters);
    }


}
