/*
 * A list row of a daily digest: an integer id, a title and a list of image URLs, each stored and
 * returned as given.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 知乎日报列表中的一条（news/latest、news/before/{date} 的 stories）
 */
public class StoriesBean {

    /**
     * id : 9773095
     * title : ...
     * images : ["url"]
     */

    private int id;
    private String title;
    /**
     * May be null or empty; a caller taking a thumbnail should check before reading element 0.
     */
    private List<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
