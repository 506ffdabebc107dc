package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * Type-ahead prompts for a search word (GET /book/auto-complete?query=text).
 */
public class KeyWordPrompt {

    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
