package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Gank photo page: data holds the photos.
 */
public class GirlData {

    private List<PhotoGirl> data;

    public List<PhotoGirl> getData() {
        return data;
    }

    public void setData(List<PhotoGirl> data) {
        this.data = data;
    }
}
