/*
 * Models one moment row stored through Bmob and answers questions the views ask about it: which
 * layout type it needs, and whether the logged-in user wrote it or praised it. Identity is decided
 * by comparing objectIds with the one stored in SharePrefUtil, a rule that isMine, isMe and
 * isPraised all share.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.bean;

import android.text.TextUtils;

import cn.bmob.v3.BmobObject;

import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import java.util.List;

/**
 * 朋友圈的一条动态（Bmob 表 FriendCircleBean）：作者、内容、点赞列表、评论列表
 */
public class FriendCircleBean extends BmobObject {
    /**
     * 纯文字
     */
    public static final int TYPE_TEXT = 1;
    /**
     * 多图片
     */
    public static final int TYPE_IMAGES = 2;
    /**
     * 网页
     */
    public static final int TYPE_WEB = 4;

    public UserInfoBean author;
    public MomentContent content;
    public List<PraiseBean> praiseList;
    public List<CommentInfo> commentList;

    /**
     * 有网页链接是网页动态，有图片是图片动态，其余是文字动态
     */
    public int getMomentType() {
        // Precedence is web, then images, then text, so a moment with both a webUrl and pictures
        // is TYPE_WEB.
        if (content == null) {
            return TYPE_TEXT;
        }
        if (!TextUtils.isEmpty(content.webUrl)) {
            return TYPE_WEB;
        }
        if (content.pics != null && !content.pics.isEmpty()) {
            return TYPE_IMAGES;
        }
        return TYPE_TEXT;
    }

    /**
     * 当前登录用户是否点过赞
     */
    public boolean isPraised() {
        if (praiseList == null) {
            return false;
        }
        // Stops at the first praise whose userInfo matches the logged-in user.
        for (PraiseBean praise : praiseList) {
            if (isMine(praise.userInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是当前登录用户发的动态
     */
    public boolean isMe() {
        return isMine(author);
    }

    /**
     * user 是否是当前登录用户（按 objectId 比较）
     */
    public static boolean isMine(UserInfoBean user) {
        String myId = SharePrefUtil.getInstance().getObjectId();
        // False when no objectId is stored (logged out) or when user is null, so an anonymous
        // viewer matches no author.
        return user != null && !TextUtils.isEmpty(myId) && myId.equals(user.getObjectId());
    }

    /**
     * 显示用的名字：昵称，没有昵称时用户名
     */
    public static String nameOf(UserInfoBean user) {
        return TextUtils.isEmpty(user.getNickName()) ? (user.getUsername() == null ? "" : user.getUsername()) : user.getNickName();
    }
}
