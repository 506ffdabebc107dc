/*
 * Favorite record stored as a Bmob object. The type constant tells which attached bean carries the
 * content, while collectionId, user and userAccount tie the record to its source item and owner.
 */
package com.wellero.sszz.mywalkman.bean;

import cn.bmob.v3.BmobObject;

/**
 * 收藏实体
 */
public class CollectionBean extends BmobObject {

    /**
     * 知乎日报详情
     * {@link DailyDetailBean}
     */
    public static final int COLLECTION_TYPE_ZHIHU_DETAIL = 0;

    /**
     * 知乎热门
     */
    public static final int COLLECTION_TYPE_ZHIHU_HOT = 1;

    /**
     * 知乎简单
     */
    public static final int COLLECTION_TYPE_ZHIHU_JIAN_DAN = 2;

    /**
     * 普通文章
     */
    public static final int COLLECTION_TYPE_ARTICLE = 3;

    /**
     * 段子
     */
    public static final int COLLECTION_TYPE_JOKE = 4;

    /**
     * 微信热点
     * {@link WxHomeBean}
     */
    public static final int COLLECTION_TYPE_WEIXIN_HOT = 5;

    /**
     * 新闻
     */
    public static final int COLLECTION_TYPE_NEWS = 6;


    public UserInfoBean user;
    public HtmlArticle articleBean;
    public DailyDetailBean zhihuBean;
    /**
     * Boxed Integer, so a record can have no type. Values follow the COLLECTION_TYPE constants 0
     * to 6.
     */
    public Integer type; // 收藏的类型 0 知乎日报详情 1 知乎热门 2 知乎简单 3 普通文章 4 段子 5 微信热点 6 新闻

    public String collectionId; // 文章Id、知乎Id等

    public CollectionNewsBean newsBean;
    public FreshNewsDetailBean freshNewsBean;
    public WxHomeBean wxDataBean;
    /**
     * Boxed, so null stays distinct from false.
     */
    public Boolean isCollection; // 是否收藏

    public String userAccount;
}
