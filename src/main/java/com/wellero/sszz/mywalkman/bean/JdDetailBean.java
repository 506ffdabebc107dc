/*
 * Models one page of comments: status text, paging counters and a list of CommentsBean. Each
 * comment carries its text, vote counts as strings and a list of picture addresses, plus an
 * itemType filled on the client rather than from the response. The counters are primitive ints, so
 * missing keys read as 0.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 煎蛋 jandan.get_pic_comments / get_ooxx_comments: {"status":"ok","current_page":1,"comments":[..]}
 */
public class JdDetailBean {

    private String status;
    /**
     * Paging values are stored exactly as received. Nothing here compares current_page with
     * page_count, so deciding whether another page exists is up to the caller.
     */
    private int current_page;
    private int total_comments;
    private int page_count;
    private int count;
    private List<CommentsBean> comments;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_comments() {
        return total_comments;
    }

    public void setTotal_comments(int total_comments) {
        this.total_comments = total_comments;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Static nested, so it can be instantiated on its own without an enclosing JdDetailBean.
     */
    public static class CommentsBean {
        /**
         * comment_ID keeps its mixed case to match its key, and renaming it would stop the value
         * from binding.
         */
        private String comment_ID;
        private String comment_author;
        private String comment_date;
        private String text_content;
        /**
         * Votes are strings, so summing or sorting them needs Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private String vote_positive;
        private String vote_negative;
        /**
         * pics is null when the key is absent. Its size drives itemType: two pictures give 1, and
         * one picture gives 0.
         */
        private List<String> pics;

        public String getComment_ID() {
            return comment_ID;
        }

        public void setComment_ID(String comment_ID) {
            this.comment_ID = comment_ID;
        }

        public String getComment_author() {
            return comment_author;
        }

        public void setComment_author(String comment_author) {
            this.comment_author = comment_author;
        }

        public String getComment_date() {
            return comment_date;
        }

        public void setComment_date(String comment_date) {
            this.comment_date = comment_date;
        }

        public String getText_content() {
            return text_content;
        }

        public void setText_content(String text_content) {
            this.text_content = text_content;
        }

        public String getVote_positive() {
            return vote_positive;
        }

        public void setVote_positive(String vote_positive) {
            this.vote_positive = vote_positive;
        }

        public String getVote_negative() {
            return vote_negative;
        }

        public void setVote_negative(String vote_negative) {
            this.vote_negative = vote_negative;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * Set on the client, not read from JSON: 1 when pics holds more than one picture, else 0.
         */
        public int itemType;

    }

}
