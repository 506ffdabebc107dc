/*
 * Plain data for one praise; isPraised matches userInfo against the logged-in user.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.bean;

import com.wellero.sszz.mywalkman.bean.UserInfoBean;

/**
 * 一个点赞：点赞的用户和所属的动态
 */
public class PraiseBean {
    public UserInfoBean userInfo;
    public String circleId;
}
