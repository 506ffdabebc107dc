package com.wellero.sszz.mywalkman.interf;

/**
 * 传图结束后的回调：根据情况，可以有T，也可以没有T
 * @param <T>
 */
public interface UploadImageListener<T> {

    /**
     * 成功后的回调
     */
    void onSuccess(T object);

    /**
     * 失败后的回调，返回异常信息
     * @param e 异常信息
     */
    void onError(Exception e);
}
