package com.wellero.sszz.mywalkman.bean;

/**
 * One ranking of the book city (GET /ranking/gender, lists male and female): the week ranking's id is _id, monthRank and totalRank are the ids of the same ranking by month and of all time; cover is a path on the image host.
 */
public class RankDataBean {

    private String _id;
    private String title;
    private String cover;
    private String monthRank;
    private String totalRank;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(String monthRank) {
        this.monthRank = monthRank;
    }

    public String getTotalRank() {
        return totalRank;
    }

    public void setTotalRank(String totalRank) {
        this.totalRank = totalRank;
    }
}
