/*
 * Models only the hits list of a search result, and each hit holds just its preview address. A
 * missing hits key leaves the list null.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Pixabay search result.
 */
public class PixabayBean {

    private List<HitsBean> hits;

    public List<HitsBean> getHits() {
        return hits;
    }

    public void setHits(List<HitsBean> hits) {
        this.hits = hits;
    }

    public static class HitsBean {

        private String previewURL;

        public String getPreviewURL() {
            return previewURL;
        }

        public void setPreviewURL(String previewURL) {
            this.previewURL = previewURL;
        }
    }
}
