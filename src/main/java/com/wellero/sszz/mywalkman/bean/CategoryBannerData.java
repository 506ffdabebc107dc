/*
 * Plain public-field holder for one category-page header banner.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 分类页头部banner
 */
public class CategoryBannerData {
    public int type;
    public String tittle;
    public String des;
    public String bannerUrl;
    public String url;
}
