package com.wellero.sszz.mywalkman.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One process-wide set of subscriptions: unSubscribe() cancels every one added so far, from any screen.
 */
public class RxUtils {

    private static final CompositeDisposable sDisposables = new CompositeDisposable();

    public static void addSubscribe(Disposable disposable) {
        sDisposables.add(disposable);
    }

    public static void unSubscribe() {
        // clear, not dispose: the set stays usable for the next screen.
        sDisposables.clear();
    }
}
