/*
 * Maps the JSON of one ranking: an outer object wraps the ranking, which holds its id, title and
 * ordered list of BooksBean entries.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * One ranking (GET /ranking/{rankingId}): {"ranking":{"books":[...]}}.
 */
public class BookData {

    private RankingBean ranking;

    public RankingBean getRanking() {
        return ranking;
    }

    public void setRanking(RankingBean ranking) {
        this.ranking = ranking;
    }

    /**
     * The ranking and its books, best first.
     */
    public static class RankingBean {
        /**
         * Identifier of the ranking itself, separate from each book's own _id.
         */
        private String _id;
        private String title;
        private List<BooksBean> books;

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

        public List<BooksBean> getBooks() {
            return books;
        }

        public void setBooks(List<BooksBean> books) {
            this.books = books;
        }
    }
}
