/*
 * Holds one photo entry of a category list as five strings bound by field name. _id keeps its
 * leading underscore to match the key, and publishedAt stays an unparsed string.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * gank.io "福利" item
 */
public class GankFuliBean {

    private String _id;
    private String desc;
    private String url;
    private String who;
    /**
     * Stored as received text, so any date comparison or arithmetic needs a parse first.
     */
    private String publishedAt;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }
}
