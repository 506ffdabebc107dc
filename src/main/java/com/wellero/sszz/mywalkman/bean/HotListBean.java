/*
 * Holds one entry of a hot list: an int id, a title and a thumbnail address, all set by field
 * name.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 知乎热门中的一条（news/hot 的 recent）
 */
public class HotListBean {

    /**
     * news_id : 1
     * title : ...
     * thumbnail : url
     */

    private int news_id;
    private String title;
    private String thumbnail;

    /**
     * A missing news_id yields 0, which cannot be told apart from a real id of 0.
     */
    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
