package com.wellero.sszz.mywalkman.bean;

import java.io.Serializable;

/**
 * Response whose only field read is data.
 */
public class BaseBean implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
