/*
 * App-wide event bus built on one serialized PublishProcessor: post pushes events in, and register
 * hands out streams of all events or of one class.
 */
package com.wellero.sszz.mywalkman.base.baserx;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * RxBus
 */
public class RxBus_Old {
    private final FlowableProcessor<Object> mBus;

    private RxBus_Old() {
        // toSerialized method made bus thread safe
        mBus = PublishProcessor.create().toSerialized();
    }

    /**
     * JVM class initialization creates the single instance once, on the first getInstance call.
     */
    private static class Holder {
        private static RxBus_Old instance = new RxBus_Old();
    }

    public static RxBus_Old getInstance() {
        return Holder.instance;
    }

    public void post(@NonNull Object object) {
        mBus.onNext(object);
    }

    public <T> Flowable<T> register(Class<T> eventType) {
        // ofType lets through only events that are instances of eventType, subclasses included.
        // Subscribers receive only events posted after they subscribe.
        return mBus.ofType(eventType);
    }

    //可以收到Object类型的消息
    public Flowable<Object> register() {
        return mBus;
    }

    /**
     * 取消所有订阅
     */
    public void unregisterAll() {
        // Completes the processor, which ends every current stream. Later posts reach no one, and
        // later subscribers complete at once.
        mBus.onComplete();
    }

    /**
     * 是否有订阅者
     */
    public boolean hasSubscribers() {
        return mBus.hasSubscribers();
    }
}
