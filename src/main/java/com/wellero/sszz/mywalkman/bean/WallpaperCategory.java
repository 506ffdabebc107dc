package com.wellero.sszz.mywalkman.bean;

/**
 * A wallpaper tab: category id and its name.
 */
public class WallpaperCategory {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
