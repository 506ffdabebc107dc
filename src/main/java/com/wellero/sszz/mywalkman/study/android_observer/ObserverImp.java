/*
 * Callback that DataManager.notifydata invokes with the new string.
 */
package com.wellero.sszz.mywalkman.study.android_observer;

/**
 * 观察者：数据变化时收到新数据
 */
public interface ObserverImp {
    void onDataChange(String data);
}
