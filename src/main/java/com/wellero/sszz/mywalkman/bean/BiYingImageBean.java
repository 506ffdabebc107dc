package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Bing picture of the day: images[].url is a path on the image host.
 */
public class BiYingImageBean {

    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
