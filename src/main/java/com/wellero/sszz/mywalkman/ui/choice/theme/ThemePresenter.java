/*
 * Loads the theme list and routes each outcome to the view. A result leads to the data or to the
 * empty layout, a failure leads to an error tip, and completion leads to stopLoading. The
 * subscription is handled here with a plain Observer, and its disposable is registered under a
 * fixed key.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import com.wellero.sszz.mywalkman.bean.ThemeListBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ThemePresenter extends ThemeContract.Presenter{

    @Override
    public void getThemeData() {
        mModel.requestThemeList()
                .subscribe(new Observer<ThemeListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Every call registers its disposable with RxDisposeManager under the same
                        // THEME_TYPE key.
                        RxDisposeManager.get().add("THEME_TYPE",disposable);
                    }

                    @Override
                    public void onNext(@NonNull ThemeListBean response) {
                        // Only a non-null response with a non-empty others list reaches
                        // returnThemeData; anything else shows the empty layout.
                        if (response!=null&&!ListUtils.isEmpty(response.getOthers())){
                            mView.returnThemeData(response);
                        }else{
                            mView.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The view gets the throwable's message, which can be null. onComplete
                        // does not follow an error, so stopLoading is not called on this path.
                        mView.showErrorTip(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext when the request succeeds; it is not reached once
                        // onError has fired.
                        mView.stopLoading();
                    }
                });
    }
}
