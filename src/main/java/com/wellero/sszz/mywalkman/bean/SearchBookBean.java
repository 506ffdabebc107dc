/*
 * Wraps a search result as a list of BooksBean, one per matched book, each with id, title, author,
 * cover path, short intro, a follower count and a retention ratio. The getter returns the stored
 * list itself, so changes a caller makes to it are seen through this holder too.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Books found by a word (GET /book/fuzzy-search?query=word).
 */
public class SearchBookBean {

    /**
     * Null until set; an empty result is an empty list only if whoever fills it supplies one.
     */
    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * One book found: cover is a path on the image host.
     */
    public static class BooksBean {
        private String _id;
        private String title;
        private String author;
        private String cover;
        private String shortIntro;
        /**
         * Primitive int, so a missing count reads as 0.
         */
        private int latelyFollower;
        /**
         * Kept as text, not a number; a caller that compares or sorts ratios must parse it first.
         */
        private String retentionRatio;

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
    }
}
