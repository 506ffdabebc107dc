/*
 * Public-field holder with four strings: tittle, firstTex, pic and url.
 */
package com.wellero.sszz.mywalkman.test;

public class sihuBean {

    public String tittle;
    public String firstTex;
    public String pic;
    public String url;
}
