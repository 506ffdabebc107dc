package com.wellero.sszz.mywalkman.bean;

public class FreshNewsDetailBean {

    /**
     * date : 2018/03/26
     * id : 242
     * content : 百度学术：https://www.baidu.com/ 行业研究报告、学术论文搜索网站
     * modified : 2018/03/26
     */

    public String date;
    /**
     * id is numeric. date and modified stay plain strings and are never parsed here.
     */
    public int id;
    public String content;
    public String modified;

}
