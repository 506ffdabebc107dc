package com.wellero.sszz.mywalkman.global;

/**
 * Picture addresses for banners and random pictures (served by the content server's sample data; at least 50 entries,
 * DataCenter reads indexes below 50).
 */
public class ConstantRes {

    public static final String[] BANNERS = new String[50];

    static {
        for (int i = 0; i < BANNERS.length; i++) {
            BANNERS[i] = "http://img.banner.mywalkman/banner/" + (i % 5 + 1) + ".png";
        }
    }
}
