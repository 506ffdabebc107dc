/*
 * Holds the title and text of one chapter.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * Text of one chapter (inside {"ok":true,"chapter":{...}}).
 */
public class ChapterInfoBean {

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Prints the body's length instead of its text. A null body counts as 0, and a body of
        // "abc" gives body length=3.
        return "ChapterInfoBean{title='" + title + "', body length=" + (body == null ? 0 : body.length()) + "}";
    }
}
