/*
 * The presenter behind the friend-circle screen. It loads the list from the model and, on the
 * first page, prepends the user's own posts fetched from Bmob. Praise and comment actions are
 * applied to copies of the lists and handed to the view; this class writes none of them to Bmob.
 * Only publishing and deleting a post touch the Bmob table, and those callbacks check mView before
 * using it.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.text.TextUtils;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.global.DataCenter;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.PraiseBean;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈：列表来自 model（DataCenter 的测试数据），第一页前面加上自己发表过的动态（Bmob 表 FriendCircleBean）。
 * 点赞、评论改的是列表里的数据，改完把新的列表交给界面；删除动态删的是 Bmob 表里的行。
 */
public class FriendCirclePresenter extends FriendCircleContract.Presenter {

    /**
     * 当前登录的用户（本地登录信息）
     */
    public static UserInfoBean currentUser() {
        // Built fresh from the stored login values on every call, so it reflects what the
        // preferences hold at that moment.
        SharePrefUtil pref = SharePrefUtil.getInstance();
        UserInfoBean user = new UserInfoBean();
        user.setObjectId(pref.getObjectId());
        user.setUsername(pref.getUserName());
        user.setNickName(pref.getUserNickName());
        user.setIcon(pref.getUserHead());
        return user;
    }

    @Override
    public void getFriendCircleDatas(final int page) {
        addSubscribe(mModel.getFriendCircleDatas().subscribeWith(new CommonSubscriber<List<FriendCircleBean>>(mView) {
            @Override
            public void onNext(List<FriendCircleBean> list) {
                // Only page 0 with a logged-in user takes the extra Bmob query. In that case the
                // view gets the list only after the query finishes. Every other case hands the
                // model list straight to the view.
                if (page == 0 && LoginUtils.isLogin()) {
                    addMyMoments(list);
                } else if (mView != null) {
                    mView.returnFriendCircleDatas(list);
                }
            }
        }));
    }

    /**
     * 自己发表的动态（新的在前）放在第一页最前面
     */
    private void addMyMoments(final List<FriendCircleBean> list) {
        final UserInfoBean me = currentUser();
        BmobQuery<FriendCircleBean> query = new BmobQuery<>();
        // Filters by author equal to the locally built user. The minus sign in -createdAt sorts
        // newest first.
        query.addWhereEqualTo("author", me);
        query.order("-createdAt");
        query.findObjects(new FindListener<FriendCircleBean>() {
            @Override
            public void done(List<FriendCircleBean> mine, BmobException e) {
                List<FriendCircleBean> result = new ArrayList<>();
                // A failed query is not passed to the view; the model list is still shown, just
                // without the user's own posts.
                if (e == null && mine != null) {
                    for (FriendCircleBean bean : mine) {
                        // Each returned post gets the local user object as its author, so the view
                        // shows the current name and avatar.
                        bean.author = me;
                        result.add(bean);
                    }
                }
                // Own posts come first and model items follow. For example, 2 own posts and 10
                // model items give 12 entries, with the own posts at positions 0 and 1.
                result.addAll(list);
                if (mView != null) {
                    mView.returnFriendCircleDatas(result);
                }
            }
        });
    }

    @Override
    public void deleteComment(int position, CommentInfo comment, FriendCircleBean momentInfo) {
        // Works on a copy, so the bean's own list stays unchanged until the view applies the
        // result. A null list is treated as empty.
        List<CommentInfo> comments = momentInfo.commentList == null ? new ArrayList<CommentInfo>() : new ArrayList<>(momentInfo.commentList);
        // Removes only the first element equal to comment, as decided by CommentInfo.equals.
        comments.remove(comment);
        mView.onCommentChange(position, comments);
    }

    @Override
    public void addPraise(int position, String momentId, List<PraiseBean> praiseList) {
        // When the user is not logged in, the method returns without calling the view.
        if (!LoginUtils.isLogin(mContext)) {
            return;
        }
        List<PraiseBean> praises = praiseList == null ? new ArrayList<PraiseBean>() : new ArrayList<>(praiseList);
        PraiseBean praise = new PraiseBean();
        praise.userInfo = currentUser();
        praise.circleId = momentId;
        // The new praise is appended at the end. For example, 3 praises become 4, with the user's
        // praise last.
        praises.add(praise);
        mView.onPraiseChanged(position, momentId, praises);
    }

    @Override
    public void cancelPraise(int position, String momentId, List<PraiseBean> praiseList) {
        List<PraiseBean> praises = new ArrayList<>();
        if (praiseList != null) {
            for (PraiseBean praise : praiseList) {
                // Drops every praise by the current user, not just one, as judged by
                // FriendCircleBean.isMine.
                if (!FriendCircleBean.isMine(praise.userInfo)) {
                    praises.add(praise);
                }
            }
        }
        mView.onPraiseChanged(position, momentId, praises);
    }

    /**
     * @param commentAuthor 被回复的人，直接评论动态时为 null
     */
    @Override
    public void addComment(int position, String content, UserInfoBean commentAuthor, String momentId, List<CommentInfo> commentList) {
        // Null or empty content and a logged-out user both return without touching the view.
        if (TextUtils.isEmpty(content) || !LoginUtils.isLogin(mContext)) {
            return;
        }
        List<CommentInfo> comments = commentList == null ? new ArrayList<CommentInfo>() : new ArrayList<>(commentList);
        CommentInfo comment = new CommentInfo();
        comment.author = currentUser();
        // A null reply marks a comment on the post itself; otherwise the comment answers
        // commentAuthor.
        comment.reply = commentAuthor;
        comment.content = content;
        comment.circlrId = momentId;
        comments.add(comment);
        mView.onCommentChange(position, comments);
    }

    @Override
    public void deleteDynamicItem(final int position, String objectId) {
        // A new bean is used only to issue the delete by objectId. The view removes the item at
        // position only when the delete succeeds.
        new FriendCircleBean().delete(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (mView == null) {
                    return;
                }
                if (e == null) {
                    mView.deleteDynamicItemSuccess(position);
                } else {
                    mView.showErrorTip("删除失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * Passes the request to the view unchanged.
     */
    public void showCommentBox(View view, int position, String momentId, UserInfoBean replyAuthor) {
        mView.showCommentBox(view, position, momentId, replyAuthor);
    }

    /**
     * 发表一条测试动态（DataCenter 随机内容，作者是自己）
     */
    public void publishDynamic() {
        if (!LoginUtils.isLogin(mContext)) {
            return;
        }
        // Random test content from DataCenter, with the local user set as author before saving.
        FriendCircleBean bean = DataCenter.makeFriendCircleBean();
        bean.author = currentUser();
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // Only a successful save reaches the view, together with the new objectId; a
                // failed save is not reported.
                if (mView != null && e == null) {
                    mView.publishDynamicSuccess(objectId);
                }
            }
        });
    }
}
