/*
 * Holds one decoded reply envelope: Gson fills code and msg by their field names and data from the
 * "newslist" key, typed as whatever T the caller's target type names.
 */
package com.wellero.sszz.mywalkman.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tianapi envelope: {"code":200,"msg":"success","newslist":[...]}; getData() is the list.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    /**
     * Without this annotation Gson would look for a key named "data" and leave the list null.
     */
    @SerializedName("newslist")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the JSON key name newslist rather than the field name.
        return "BaseResponse{code=" + code + ", msg='" + msg + "', newslist=" + data + "}";
    }
}
