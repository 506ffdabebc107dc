package com.wellero.sszz.mywalkman.interf;

/**
 * 请求结束后的回调
 * @param <T>
 */

public interface CommonCallBack<T> {
    /**
     * 成功后的回调，带泛型，可以返回任何类型的参数
     * @param t 泛型
     */
    void onSuccess(T t);

    /**
     * 失败后的回调，返回异常信息
     * @param e 异常信息
     */
    void onError(Throwable e);
}
