package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Table of contents of a book (GET /mix-atoc/{bookId}?view=chapters); the chapters come without bookId, callers fill it.
 */
public class BookTocBean {

    private MixTocBean mixToc;

    public MixTocBean getMixToc() {
        return mixToc;
    }

    public void setMixToc(MixTocBean mixToc) {
        this.mixToc = mixToc;
    }

    /**
     * The mixed table of contents.
     */
    public static class MixTocBean {
        private String _id;
        private String book;
        private List<BookChapterBean> chapters;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getBook() {
            return book;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public List<BookChapterBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<BookChapterBean> chapters) {
            this.chapters = chapters;
        }
    }
}
