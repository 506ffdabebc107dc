/*
 * Response wrapper that adds one chapter's content, a ChapterInfoBean, to the fields inherited
 * from BaseBookBean.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 获取单章节内容
 */
public class ChapterInfoPackage extends BaseBookBean {

    /**
     * 章节内容
     */
    private ChapterInfoBean chapter;

    public ChapterInfoBean getChapter() {
        return chapter;
    }

    public void setChapter(ChapterInfoBean chapter) {
        this.chapter = chapter;
    }
}
