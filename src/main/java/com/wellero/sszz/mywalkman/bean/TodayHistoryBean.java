package com.wellero.sszz.mywalkman.bean;

/**
 * 历史上的今天
 */
public class TodayHistoryBean {

    /**
     * title : 欧洲人的祖先第一次来到我国云南地区
     * lsdate : 8月6日
     */

    public String title;
    /**
     * Kept as the raw display string from the response.
     */
    public String lsdate;

}
