/*
 * Wraps the single post object of an article-detail response; getPost() returns null when that key
 * is absent.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 煎蛋文章详情（get_post）
 */
public class FreshNewsArticleBean {

    /**
     * post : {"id":1,"date":"...","content":"<p>...</p>","modified":"..."}
     */

    private FreshNewsDetailBean post;

    public FreshNewsDetailBean getPost() {
        return post;
    }

    public void setPost(FreshNewsDetailBean post) {
        this.post = post;
    }
}
