/*
 * Carries one movie's detail: title, picture, description, actors, two stream addresses and the
 * recommendation groups as MovieDetailBean. The class is Serializable, and every field is a String
 * or a list of Serializable beans. The whole detail can therefore be serialized as long as the
 * list implementation is serializable too.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Movie detail (videoDetailApi/videoDetail.do, the ret of MoviePlayInfo): streams, texts and the recommendation groups in list.
 */
public class MoviePlayBean implements Serializable {

    private String title;
    private String pic;
    private String description;
    private String actors;
    /**
     * HDURL and smoothURL are separate, and nothing here chooses between them or falls back when
     * one is null.
     */
    private String HDURL;
    private String smoothURL;
    private List<MovieDetailBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getHDURL() {
        return HDURL;
    }

    public void setHDURL(String HDURL) {
        this.HDURL = HDURL;
    }

    public String getSmoothURL() {
        return smoothURL;
    }

    public void setSmoothURL(String smoothURL) {
        this.smoothURL = smoothURL;
    }

    public List<MovieDetailBean> getList() {
        return list;
    }

    public void setList(List<MovieDetailBean> list) {
        this.list = list;
    }
}
