/*
 * The data CommentWidget needs to draw one comment row; CommentInfo implements it.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget;

/**
 * 评论行显示需要的数据：评论人、被回复人（可为空）和内容
 */
public interface IComment {
    String getCommentCreatorName();

    String getReplyerName();

    String getCommentContent();
}
