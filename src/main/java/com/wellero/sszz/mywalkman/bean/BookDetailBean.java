/*
 * Carries the full detail of one book as plain fields and turns it into a shelf record through
 * getCollBookBean. Only the fields a shelf record has are carried over. The counts, tags and
 * category stay on the detail object only.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * A book's detail (GET /book/{bookId}): cover is a path on the image host, updated an ISO time, retentionRatio a percentage as text (may be empty), serializeWordCount the words of the latest chapters (-1 when unknown).
 */
public class BookDetailBean {

    private String _id;
    private String title;
    private String author;
    private String cover;
    private String cat;
    private String longIntro;
    /**
     * Total word count held as an int, with no unit conversion done here.
     */
    private int wordCount;
    private String updated;
    private int latelyFollower;
    /**
     * Text rather than a number, so any arithmetic needs parsing first and a check for the empty
     * case.
     */
    private String retentionRatio;
    private int serializeWordCount;
    /**
     * Tag strings in response order; they are not copied to the shelf record.
     */
    private List<String> tags;
    private int postCount;
    private String lastChapter;
    /**
     * Number of chapters the response states; getCollBookBean copies this count, but no chapter
     * list is fetched here.
     */
    private int chaptersCount;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getLongIntro() {
        return longIntro;
    }

    public void setLongIntro(String longIntro) {
        this.longIntro = longIntro;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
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

    public int getSerializeWordCount() {
        return serializeWordCount;
    }

    public void setSerializeWordCount(int serializeWordCount) {
        this.serializeWordCount = serializeWordCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    /**
     * A shelf record for this book (not on the shelf yet: no chapters, not local, not updated).
     */
    public CollBookBean getCollBookBean() {
        // Builds a new record on each call. isUpdate and isLocal keep their false defaults and
        // bookChapters stays null, which is how the record marks a book that is not yet on the
        // shelf.
        CollBookBean bean = new CollBookBean();
        bean.set_id(_id);
        bean.setTitle(title);
        bean.setAuthor(author);
        // longIntro is stored in shortIntro, because the shelf record has no separate long-intro
        // field, so the shelf record holds the full text.
        bean.setShortIntro(longIntro);
        bean.setCover(cover);
        // Copied as the same text, so the shelf record keeps the server's time format without
        // parsing it.
        bean.setUpdated(updated);
        bean.setLastChapter(lastChapter);
        // Only the count is copied; the chapters themselves are filled in on the record later, by
        // other code.
        bean.setChaptersCount(chaptersCount);
        return bean;
    }
}
