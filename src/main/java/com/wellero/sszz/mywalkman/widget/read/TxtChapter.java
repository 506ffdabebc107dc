package com.wellero.sszz.mywalkman.widget.read;

import com.wellero.sszz.mywalkman.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter as the reader sees it: the book it belongs to, its title and the link its text is
 * fetched from (null for a chapter that only exists locally).
 */
public class TxtChapter {

    private String bookId;
    private String link;
    private String title;

    public TxtChapter() {
    }

    public TxtChapter(String bookId, String link, String title) {
        this.bookId = bookId;
        this.link = link;
        this.title = title;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The reader's chapters of a table of contents, in the same order.
     */
    public static List<TxtChapter> from(List<BookChapterBean> beans) {
        List<TxtChapter> chapters = new ArrayList<>(beans.size());
        for (BookChapterBean bean : beans) {
            chapters.add(new TxtChapter(bean.getBookId(), bean.getLink(), bean.getTitle()));
        }
        return chapters;
    }
}
