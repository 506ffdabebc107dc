/*
 * Holds one theme's page: its name, description and header image, plus the stories under it as a
 * list of the nested StoriesBean. The nested type has the same three fields as the top-level
 * StoriesBean in this package, but it is a separate class. The two are not interchangeable, and a
 * list of one cannot be passed where the other is expected.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 一个主题日报的内容（theme/{id}）
 */
public class ThemeInfoListBean {

    /**
     * name : ...
     * description : ...
     * image : url
     * stories : [{"id":1,"title":"...","images":["url"]}]
     */

    private String name;
    private String description;
    private String image;
    /**
     * Refers to the nested ThemeInfoListBean.StoriesBean, which inside this class shadows the
     * package's own StoriesBean.
     */
    private List<StoriesBean> stories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<StoriesBean> getStories() {
        return stories;
    }

    public void setStories(List<StoriesBean> stories) {
        this.stories = stories;
    }

    public static class StoriesBean {
        private int id;
        private String title;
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
