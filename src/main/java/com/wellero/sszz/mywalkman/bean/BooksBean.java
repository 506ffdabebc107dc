/*
 * Plain holder for one book of a ranking list. No getter or setter checks its value, so fields
 * absent from the data stay null for text and 0 for latelyFollower.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * A book of a ranking list. latelyFollower is the number of recent followers, retentionRatio a percentage as text (may be empty), cover a path on the image host.
 */
public class BooksBean {

    /**
     * The underscore carries through to the accessor names get_id and set_id.
     */
    private String _id;
    private String title;
    private String author;
    private String majorCate;
    private String shortIntro;
    /**
     * An int, so a book with no follower count shows 0.
     */
    private int latelyFollower;
    /**
     * Kept as text, so any code turning it into a number has to handle null and the empty string,
     * since parsing either throws.
     */
    private String retentionRatio;
    private String cover;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMajorCate() {
        return majorCate;
    }

    public void setMajorCate(String majorCate) {
        this.majorCate = majorCate;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public int getLatelyFollower() {
        return latelyFollower;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public String getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(String retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
