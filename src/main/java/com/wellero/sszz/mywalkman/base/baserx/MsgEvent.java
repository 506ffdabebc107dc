package com.wellero.sszz.mywalkman.base.baserx;

/**
 * A message on RxBus_Old: a data item with a message name.
 */
public class MsgEvent<T> {
    private T data;
    private String msg;

    public MsgEvent(T data, String msg) {
        this.data = data;
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
