/*
 * Plain holder for one entry of RecommendBookBean.booklists. Its getters and setters do no
 * checking, so a field missing from the data stays null for the strings and 0 for the counts.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * A recommended book list: cover is a path on the image host.
 */
public class BooklistsBean {

    /**
     * Named id here, while BooksBean and RankDataBean name their ids _id.
     */
    private String id;
    private String title;
    private String author;
    private String desc;
    private String cover;
    /**
     * Both counts are int, so an absent count reads as 0 rather than as unknown.
     */
    private int bookCount;
    private int collectorCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getCollectorCount() {
        return collectorCount;
    }

    public void setCollectorCount(int collectorCount) {
        this.collectorCount = collectorCount;
    }
}
