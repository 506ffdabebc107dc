/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3.http.mine;

import rx.Observable;

/** Joins a cache source and a network source: new This().Code(cache, network).C().Code(). */
public class This {
    private Observable<String> first;
    private Observable<String> second;

    public This Code(Observable<String> cache, Observable<String> network) {
        first = cache;
        second = network;
        return this;
    }

    /** A missing cache is skipped rather than ending the answer. */
    public This C() {
        first = first.onErrorResumeNext(Observable.<String>empty());
        return this;
    }

    /** The cached answer (if any), then the network answer. */
    public Observable<String> Code() {
        return Observable.concat(first, second);
    }
}
