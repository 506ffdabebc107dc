package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Hot reviews of a book (GET /post/review/best-by-book?book=id).
 */
public class BookHotReview {

    private List<ReviewsBean> reviews;

    public List<ReviewsBean> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewsBean> reviews) {
        this.reviews = reviews;
    }
}
