/*
 * Holds one photo's address as its only field; a missing key leaves url null.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * One gank photo.
 */
public class PhotoGirl {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
