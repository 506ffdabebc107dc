/*
 * Wraps the article in a single data object that mirrors the response's outer envelope, so callers
 * read getData() first and then the title, author, digest, full content and word count. The date
 * object in the response shape has no matching field here. Both classes override toString to give
 * short descriptive output.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 每日一文 (interface.meiriyiwen.com/article/today): {"data":{"date":{..},"author":..,"title":..,"digest":..,"content":..,"wc":1234}}
 */
public class TodayArticleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String author;
        private String digest;
        private String content;
        /**
         * Word count as a primitive int; it reads 0 if absent.
         */
        private int wc;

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

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getWc() {
            return wc;
        }

        public void setWc(int wc) {
            this.wc = wc;
        }

        @Override
        public String toString() {
            // Omits digest and content; e.g. title "Rain", author "A", wc 1234 gives
            // DataBean{title='Rain', author='A', wc=1234}.
            return "DataBean{title='" + title + "', author='" + author + "', wc=" + wc + "}";
        }

    }

    @Override
    public String toString() {
        // Embeds data's own toString, or the text null when data is unset.
        return "TodayArticleBean{data=" + data + "}";
    }

}
