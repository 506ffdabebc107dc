package com.wellero.sszz.mywalkman.bean;

/**
 * One ONE list entry (GET onelist/{id}/0): {"data":{...}}.
 */
public class ArticleDetailListBean {

    private ArticleDetailBean data;

    public ArticleDetailBean getData() {
        return data;
    }

    public void setData(ArticleDetailBean data) {
        this.data = data;
    }
}
