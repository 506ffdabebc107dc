package com.wellero.sszz.mywalkman.bean;

/**
 * 神回复 (tianapi txapi/godreply), one item of the envelope's list
 */
public class ShenHuiFuBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
