/*
 * Connects the search screen's view to its model. Each method subscribes to one model Observable
 * and forwards the result to the view. Hot words and prompts use plain observers with empty error
 * and completion handlers. The book search uses CommonObserver, built with the view.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.KeyWordPrompt;
import com.wellero.sszz.mywalkman.bean.SearchBookBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchBookPresenter extends SearchBookContract.Presenter {
    @Override
    void getSearchHot() {
        // Errors end the stream without telling the view, and the Disposable is not kept.
        mModel.getSearchHot().subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
            @Override
            public void onNext(@NonNull List<String> strings) {
                mView.returnSearchWords(strings);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    void getSearchKeyPrompt(String key) {
        mModel.getSearchKeyPrompt(key)
                .subscribe(new Observer<KeyWordPrompt>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull KeyWordPrompt keyWordPrompt) {
                // Only the keyword list is passed on; the rest of the prompt response is dropped.
                mView.returnKeyPrompts(keyWordPrompt.getKeywords());
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    void getSearchBook(String key) {
        // Only onNext is overridden here; the other callbacks come from CommonObserver, which is
        // given the view.
        mModel.getSearchBook(key).subscribe(new CommonObserver<SearchBookBean>(mView) {
            @Override
            public void onNext(SearchBookBean searchBookBean) {
                // When the result has no books, the view shows its empty layout and returnBook is
                // not called, so the adapter keeps its previous data.
                if(ListUtils.isEmpty(searchBookBean.getBooks())){
                      mView.showEmptyLayout();
                }else{
                    mView.returnBook(searchBookBean.getBooks());
                }
            }
        });
    }
}
