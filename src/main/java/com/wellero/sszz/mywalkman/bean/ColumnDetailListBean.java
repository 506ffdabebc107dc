/*
 * Holds one column's name and its list of stories, as read from the section response, with no
 * logic beyond getters and setters.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 知乎专栏的文章列表（section/{id}）
 */
public class ColumnDetailListBean {

    /**
     * name : ...
     * stories : [{"id":1,"title":"...","display_date":"...","images":["url"]}]
     */

    private String name;
    /**
     * Stories in response order; each story carries its own list of images.
     */
    private List<StoriesBean> stories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StoriesBean> getStories() {
        return stories;
    }

    public void setStories(List<StoriesBean> stories) {
        this.stories = stories;
    }

    public static class StoriesBean {
        /**
         * A numeric story id, an int unlike the String ids of the book beans.
         */
        private int id;
        private String title;
        /**
         * A display date kept as text exactly as given; nothing here parses it.
         */
        private String display_date;
        /**
         * May hold several image URLs; a caller that wants one picture must pick an entry and
         * handle an empty or absent list.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDisplay_date() {
            return display_date;
        }

        public void setDisplay_date(String display_date) {
            this.display_date = display_date;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
