/*
 * Holds one day of news: the day key, the ordinary stories and the highlighted top stories, each
 * list using its own item type. It is a plain holder filled from the list responses.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 知乎日报列表（news/latest、news/before/{date}）
 */
public class DailyListBean {

    /**
     * date : 20240102
     * stories : [{"id":1,"title":"...","images":["url"]}]
     * top_stories : [{"id":2,"title":"...","image":"url"}]
     */

    private String date;
    /**
     * The regular stories of the day, which carry a list of images rather than one image.
     */
    private List<StoriesBean> stories;
    /**
     * A separate list from stories, whose entries each carry a single image string.
     */
    private List<TopStoriesBean> top_stories;

    /**
     * A text day key in the sample's yyyyMMdd form; it is kept as a string and nothing here parses
     * it.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<StoriesBean> getStories() {
        return stories;
    }

    public void setStories(List<StoriesBean> stories) {
        this.stories = stories;
    }

    public List<TopStoriesBean> getTop_stories() {
        return top_stories;
    }

    public void setTop_stories(List<TopStoriesBean> top_stories) {
        this.top_stories = top_stories;
    }

    public static class TopStoriesBean {
        /**
         * id : 2
         * title : ...
         * image : url
         */

        private int id;
        /**
         * Title text as given, with no trimming or escaping done here.
         */
        private String title;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
