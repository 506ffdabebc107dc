/*
 * A process-wide singleton keeps a list of observers, and notifydata passes one string to each of
 * them in the order they were added.
 */
package com.wellero.sszz.mywalkman.study.android_observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 被观察者：保存观察者，notifydata 把数据依次发给每一个观察者
 */
public class DataManager {
    private static DataManager mInstance;
    private final List<ObserverImp> mObservers = new ArrayList<>();

    private DataManager() {
    }

    public static synchronized DataManager getInstance() {
        if (mInstance == null) {
            mInstance = new DataManager();
        }
        return mInstance;
    }

    public void addObserver(ObserverImp observer) {
        // Null and already-registered observers are ignored, so each observer is called at most
        // once per notify.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(ObserverImp observer) {
        mObservers.remove(observer);
    }

    public void notifydata(String data) {
        // Iterating over a copy lets an observer add or remove observers inside onDataChange
        // without a ConcurrentModificationException.
        for (ObserverImp observer : new ArrayList<>(mObservers)) {
            observer.onDataChange(data);
        }
    }
}
