/*
 * Wraps the list of hot search words; the getter returns the stored list itself, which is null
 * when the key is missing.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Hot search words (GET /book/hot-word).
 */
public class HotSearchWordBean {

    private List<String> hotWords;

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }
}
