package com.wellero.sszz.mywalkman.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen's view and model. setVM stores both and then calls onStar, the hook
 * presenters use to register listeners. Subscriptions added through addSubscribe are
 * disposed by unSubscribe and by detachView.
 */
public class BasePresenter<V extends BaseView, M extends BaseModel> {
    public Context mContext;
    public V mView;
    public M mModel;
    private CompositeDisposable mCompositeDisposable;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        this.onStar();
    }

    public void onStar() {
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Called when the screen goes away: pending requests are disposed and the view is dropped,
     * so late results find mView null.
     */
    public void detachView() {
        unSubscribe();
        this.mView = null;
    }
}
