package com.wellero.sszz.mywalkman.bean;

/**
 * A ONE article list of the day; the app reads none of its members.
 */
public class ArticleDetailBean {

    private String id;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
