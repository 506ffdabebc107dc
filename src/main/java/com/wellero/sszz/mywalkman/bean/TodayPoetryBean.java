/*
 * Maps the poem response in three levels. The top holds a status string, a token string and data.
 * Data holds the featured line as content, plus origin. Origin describes the whole poem with
 * title, dynasty, author, its lines as a list and an optional translation list. Callers go through
 * getData().getOrigin() to reach the poem, and each step can be null if the response lacked it.
 * Nothing here checks status before data is read.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 今日诗词 (jinrishici one.json)
 */
public class TodayPoetryBean {

    /**
     * status : success
     * token : 6453911a-7d8b-4e36-8d10-a6d12d1b0e7d
     * data : {"content":"..","origin":{"title":"..","dynasty":"..","author":"..","content":[".."],"translate":null}}
     */

    private String status;
    /**
     * Stored and returned as given; nothing in these classes reads or checks it.
     */
    private String token;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The single featured line as one plain string, whereas origin.content holds the full poem
         * as a list of strings.
         */
        private String content;
        private OriginBean origin;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public OriginBean getOrigin() {
            return origin;
        }

        public void setOrigin(OriginBean origin) {
            this.origin = origin;
        }

        public static class OriginBean {
            private String title;
            private String dynasty;
            private String author;
            /**
             * List order is the order received; a caller joining the elements for display must
             * pick its own separator.
             */
            private List<String> content;
            /**
             * Null when the poem has no translation.
             */
            private List<String> translate;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDynasty() {
                return dynasty;
            }

            public void setDynasty(String dynasty) {
                this.dynasty = dynasty;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }

            public List<String> getTranslate() {
                return translate;
            }

            public void setTranslate(List<String> translate) {
                this.translate = translate;
            }
        }
    }
}
