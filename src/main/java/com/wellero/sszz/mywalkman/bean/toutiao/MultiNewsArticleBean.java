package com.wellero.sszz.mywalkman.bean.toutiao;

import java.util.List;

/**
 * 头条 feed page: {"data":[{"content":"<one article as JSON text>"}]}; each content is read into a
 * MultiNewsArticleDataBean.
 */
public class MultiNewsArticleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
