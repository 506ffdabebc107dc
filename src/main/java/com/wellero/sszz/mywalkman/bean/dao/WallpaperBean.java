/*
 * Mutable holder for one stored wallpaper: an id, the category key it is grouped under, and three
 * String links for the thumbnail, the full image and the source page. It has an empty constructor
 * and one that takes every field in declaration order, and no accessor checks or converts its
 * value.
 */
package com.wellero.sszz.mywalkman.bean.dao;

/**
 * One wallpaper row of the local table WALLPAPER_BEAN (greendao.gen.WallpaperBeanDao): the category it
 * belongs to, its thumbnail, full image and source page.
 */
public class WallpaperBean {

    private Long id;
    /**
     * A String, so two category keys match through equals and not as numbers.
     */
    private String categoryId;
    private String thumb;
    private String img;
    private String wp;

    /**
     * Arguments go in field order: id, categoryId, thumb, img, wp. Swapping two String arguments
     * still compiles but stores each value in the wrong column.
     */
    public WallpaperBean(Long id, String categoryId, String thumb, String img, String wp) {
        this.id = id;
        this.categoryId = categoryId;
        this.thumb = thumb;
        this.img = img;
        this.wp = wp;
    }

    public WallpaperBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }
}
