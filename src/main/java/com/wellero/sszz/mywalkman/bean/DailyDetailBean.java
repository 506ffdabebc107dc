/*
 * Holds one news story's full detail: the HTML body, the stylesheet and script URLs listed with
 * it, the header image with its source text, and a share link. It is a plain holder with no logic
 * beyond getters and setters.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 知乎日报详情（news/{id}），收藏时存入 {@link CollectionBean#zhihuBean}
 */
public class DailyDetailBean {

    /**
     * id : 1
     * title : ...
     * image : url
     * image_source : ...
     * body : <div>...</div>
     * css : ["url"]
     * js : ["url"]
     * share_url : url
     */

    private int id;
    private String title;
    private String image;
    private String image_source;
    /**
     * An HTML fragment rather than a full page, so showing it as intended means wrapping it and
     * linking the css entries.
     */
    private String body;
    /**
     * Stylesheet and script URLs that belong with the body, kept in the order the response gives.
     */
    private List<String> css;
    private List<String> js;
    private String share_url;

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

    public String getImage_source() {
        return image_source;
    }

    public void setImage_source(String image_source) {
        this.image_source = image_source;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<String> getCss() {
        return css;
    }

    public void setCss(List<String> css) {
        this.css = css;
    }

    public List<String> getJs() {
        return js;
    }

    public void setJs(List<String> js) {
        this.js = js;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
