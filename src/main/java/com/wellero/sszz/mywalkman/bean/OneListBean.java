package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Ids of the ONE articles of the day (GET onelist/idlist).
 */
public class OneListBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OneListBean{data=" + data + "}";
    }
}
