/*
 * Holds one article's detail: title, source, publish time, digest, share link, HTML body and a
 * list of ImgBean. Nothing here replaces the marks in body with pictures; that is left to whoever
 * reads this bean.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 网易新闻详情 (c.m.163.com nc/article/{postId}/full.html, the value under the postId key): the body
 * holds &lt;!--IMG#i--&gt; marks for the pictures of img.
 */
public class NewsDetail {

    private String title;
    private String source;
    /**
     * ptime is the publish time as text and is never parsed here.
     */
    private String ptime;
    private String digest;
    private String shareLink;
    private String body;
    private List<ImgBean> img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * ImgBean carries only src, so an entry without that key yields null from getSrc.
     */
    public static class ImgBean {
        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
