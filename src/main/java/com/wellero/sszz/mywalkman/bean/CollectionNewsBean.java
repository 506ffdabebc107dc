/*
 * Plain public-field summary of one news item kept in a favorite.
 */
package com.wellero.sszz.mywalkman.bean;

public class CollectionNewsBean {
    public String title;
    public String des;
    public String imgUrl;
    public String id;
    public String time;
}
