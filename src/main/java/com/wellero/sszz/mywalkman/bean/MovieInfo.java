/*
 * Holds one movie of a paged listing: its name, picture address, a double average score and a hot
 * flag. The score keeps its fraction, so display formatting is up to the caller; for example, 7.85
 * shown to one decimal.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * One movie of getMoviesByPage.action.
 */
public class MovieInfo {

    private double movie_average_score;
    private String movie_name;
    private String movie_picture_url;
    /**
     * Uses the is-prefixed getter form for a boolean; a missing key reads as false.
     */
    private boolean movie_is_hot;

    public double getMovie_average_score() {
        return movie_average_score;
    }

    public void setMovie_average_score(double movie_average_score) {
        this.movie_average_score = movie_average_score;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getMovie_picture_url() {
        return movie_picture_url;
    }

    public void setMovie_picture_url(String movie_picture_url) {
        this.movie_picture_url = movie_picture_url;
    }

    public boolean isMovie_is_hot() {
        return movie_is_hot;
    }

    public void setMovie_is_hot(boolean movie_is_hot) {
        this.movie_is_hot = movie_is_hot;
    }
}
