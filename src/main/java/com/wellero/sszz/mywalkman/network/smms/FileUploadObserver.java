/*
 * Adapts an RxJava Observer to upload callbacks: onNext goes to onSuccess, onError goes to onFail,
 * completion is ignored, and byte counts become a whole percentage passed to onProgress.
 */
package com.wellero.sszz.mywalkman.network.smms;

import io.reactivex.Observer;

public abstract class FileUploadObserver<T> implements Observer<T> {


    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);


    public void onError(Throwable e) {
        onFail(e);
    }

    public abstract void onFail(Throwable e);

    public void onComplete() {

    }


    public void onProgressChange(long bytesWritten, long contentLength) {
        // Multiplying before dividing keeps precision: 512 bytes of 2048 gives 51200 / 2048 = 25.
        int progress = (int) (bytesWritten * 100L / contentLength);
        onProgress(progress);
    }

    public abstract void onProgress(int progress);

}
