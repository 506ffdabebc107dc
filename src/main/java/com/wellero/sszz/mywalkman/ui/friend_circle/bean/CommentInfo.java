/*
 * Holds one comment and adapts it to IComment for CommentWidget, getting display names and delete
 * permission from FriendCircleBean's static helpers.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.bean;

import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget.IComment;

/**
 * 一条评论：author 评论人，reply 被回复的人（为空时是直接评论动态）
 */
public class CommentInfo implements IComment {
    public UserInfoBean author;
    public String content;
    public String circlrId;
    public UserInfoBean reply;

    /**
     * 自己的评论才能删除
     */
    public boolean canDelete() {
        return FriendCircleBean.isMine(author);
    }

    @Override
    public String getCommentCreatorName() {
        // A null author gives an empty name instead of reaching nameOf, which dereferences its
        // argument.
        return author == null ? "" : FriendCircleBean.nameOf(author);
    }

    @Override
    public String getReplyerName() {
        // An empty string here makes CommentWidget leave out the reply part.
        return reply == null ? "" : FriendCircleBean.nameOf(reply);
    }

    @Override
    public String getCommentContent() {
        return content;
    }
}
