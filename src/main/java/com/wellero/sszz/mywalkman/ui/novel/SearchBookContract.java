/*
 * Ties the search screen's view, presenter and model into one contract. The view asks the
 * presenter; the presenter subscribes to the model's Observables and hands the unwrapped lists
 * back to the view.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.KeyWordPrompt;
import com.wellero.sszz.mywalkman.bean.SearchBookBean;

import io.reactivex.Observable;

import java.util.List;

public interface SearchBookContract {
    interface View extends BaseView{
        /**
         * Receives the hot search words for the tag group.
         */
        void returnSearchWords(List<String> words);
        /**
         * Receives the prompt words for the current input.
         */
        void returnKeyPrompts(List<String> keywords);
        void returnBook(List<SearchBookBean.BooksBean> books);
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 获取热搜词列表
         */
        abstract void getSearchHot();

        /**
         * 根据关键词拿到提示关键词列表
         * @param key 输入的关键词
         */
        abstract void getSearchKeyPrompt(String key);

        /**
         * Looks up books matching the key and reports them, or an empty state, to the view.
         */
        abstract void getSearchBook(String key);
    }
    interface Model extends BaseModel {
        Observable<List<String>> getSearchHot();
        /**
         * Returns the whole prompt response; the presenter takes out the keyword list.
         */
        Observable<KeyWordPrompt> getSearchKeyPrompt(String key);

        Observable<SearchBookBean> getSearchBook(String key);
    }
}
