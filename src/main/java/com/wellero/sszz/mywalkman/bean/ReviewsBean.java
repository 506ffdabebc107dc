/*
 * Models one book review as a flat record that nests two small holders: AuthorBean for the
 * reviewer and HelpfulBean for the vote counts. Callers reach the reviewer's name or avatar path
 * through getAuthor() and the tallies through getHelpful(). Either nested object is null when it
 * was never set, so reads must check it before going deeper. All values are stored as given, with
 * no checks.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * One review of a book: who wrote it, title and text, the star rating (1..5) and how many found it helpful.
 */
public class ReviewsBean {

    private String _id;
    private String title;
    private String content;
    /**
     * Primitive int, so an unset rating reads as 0, outside the 1..5 range; nothing here clamps or
     * checks the value.
     */
    private int rating;
    private AuthorBean author;
    private HelpfulBean helpful;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public HelpfulBean getHelpful() {
        return helpful;
    }

    public void setHelpful(HelpfulBean helpful) {
        this.helpful = helpful;
    }

    /**
     * The reviewer; avatar is a path on the image host.
     */
    public static class AuthorBean {
        private String _id;
        private String nickname;
        private String avatar;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Votes on the review.
     */
    public static class HelpfulBean {
        /**
         * Primitive counts default to 0; nothing keeps them non-negative or ties yes to no.
         */
        private int yes;
        private int no;

        public int getYes() {
            return yes;
        }

        public void setYes(int yes) {
            this.yes = yes;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }
    }
}
