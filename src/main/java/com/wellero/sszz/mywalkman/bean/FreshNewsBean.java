/*
 * Models a recent-posts list: a list of PostsBean, each nesting an AuthorBean and a
 * CustomFieldsBean. Only PostsBean and its two nested types implement Serializable, so a single
 * post can be serialized while the outer wrapper cannot. The nested types must stay Serializable,
 * or serializing a post throws NotSerializableException at runtime.
 */
package com.wellero.sszz.mywalkman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 煎蛋新鲜事列表（get_recent_posts）
 */
public class FreshNewsBean {

    /**
     * posts : [{"id":1,"url":"...","title":"...","excerpt":"...","date":"2018-03-26 10:00:00",
     * "author":{"name":"..."},"custom_fields":{"thumb_c":["url"]}}]
     */

    private List<PostsBean> posts;

    /**
     * Returns the list as parsed, which is null when posts is missing; no empty-list default is
     * applied.
     */
    public List<PostsBean> getPosts() {
        return posts;
    }

    public void setPosts(List<PostsBean> posts) {
        this.posts = posts;
    }

    /**
     * Passed to ZhiHuDetailActivity as a Serializable extra.
     */
    public static class PostsBean implements Serializable {
        /**
         * id is a primitive int, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String url;
        private String title;
        private String excerpt;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String date;
        private AuthorBean author;
        /**
         * The underscore in custom_fields keeps the name equal to its key. The first thumbnail
         * sits at getCustom_fields().getThumb_c().get(0), and either step can be null or the list
         * empty, so check each before indexing.
         */
        private CustomFieldsBean custom_fields;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public CustomFieldsBean getCustom_fields() {
            return custom_fields;
        }

        public void setCustom_fields(CustomFieldsBean custom_fields) {
            this.custom_fields = custom_fields;
        }

        /**
         * Serializable so the author is written along with its PostsBean.
         */
        public static class AuthorBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CustomFieldsBean implements Serializable {
            private List<String> thumb_c;

            public List<String> getThumb_c() {
                return thumb_c;
            }

            public void setThumb_c(List<String> thumb_c) {
                this.thumb_c = thumb_c;
            }
        }
    }
}
