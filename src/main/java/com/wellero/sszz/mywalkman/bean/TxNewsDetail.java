/*
 * Holds one news list item as five strings with plain accessors. The time stays text, and the
 * picture and link are unvalidated URL strings, so any null or blank check is left to the caller.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * One item of the tianapi news list (allnews/index): title, time, description, picture and link.
 */
public class TxNewsDetail {

    private String title;
    /**
     * Raw time text; nothing here parses it or orders by it.
     */
    private String ctime;
    private String description;
    private String picUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
