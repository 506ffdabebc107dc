package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Book lists recommended with a book (GET /book-list/{bookId}/recommend?limit=n).
 */
public class RecommendBookBean {

    private List<BooklistsBean> booklists;

    public List<BooklistsBean> getBooklists() {
        return booklists;
    }

    public void setBooklists(List<BooklistsBean> booklists) {
        this.booklists = booklists;
    }
}
