package com.wellero.sszz.mywalkman.api;

/**
 * Constants of the 网易 news channels (资讯 tab).
 */
public class ApiConstants {

    /**
     * 头条 channel id. Its list type is "headline"; every other channel's is "list".
     */
    public static final String HEADLINE_ID = "T1348647909107";
    public static final String HEADLINE_TYPE = "headline";
    public static final String OTHER_TYPE = "list";

    /**
     * 新闻类型: the list type of a channel id (kept in NewsChannelBean.newsChannelType).
     */
    public static String getType(String id) {
        if (HEADLINE_ID.equals(id)) {
            return HEADLINE_TYPE;
        }
        return OTHER_TYPE;
    }
}
