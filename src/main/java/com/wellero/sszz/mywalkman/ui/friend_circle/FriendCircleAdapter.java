/*
 * Binds each moment of a friend-circle feed to its row: avatar, nickname, location, text and time,
 * praise and comment lists, and a child view of images or a web card chosen by the moment type.
 * User actions are not applied here. Praise, comment, reply, comment deletion and moment deletion
 * go to FriendCirclePresenter with the row's adapter position and the moment's object id. One
 * praise/comment popup serves all rows, so tapping a row's menu button stores that row in
 * mClickPosition. Deleting a moment takes two clicks through one listener: the row's delete view
 * stores its position, then the dialog's confirm performs the delete.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget.CommentContentsLayout;
import com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget.CommentWidget;
import com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget.IComment;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.utils.DialogUtils;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;
import com.wellero.sszz.mywalkman.utils.TimeUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.CircleImageView;
import com.wellero.sszz.mywalkman.widget.CommentOrPraisePopupWindow;
import com.wellero.sszz.mywalkman.widget.MultiImageView;
import com.wellero.sszz.mywalkman.widget.friend_circle.ExpandableTextView;
import com.wellero.sszz.mywalkman.widget.friend_circle.PraiseWidget;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleAdapter extends BaseQuickAdapter<FriendCircleBean, BaseViewHolder> {
    private FriendCirclePresenter mPresenter;

    /**
     * Layout position of the row bound most recently; each convert call overwrites it.
     */
    private int mCurrentPosition;//当前Position

    /**
     * Created on the first bind and reused for every row. Its callback is replaced on each bind,
     * which does no harm because the callback reads mClickPosition rather than a captured row.
     */
    private CommentOrPraisePopupWindow mPraisePopwindow;
    /**
     * Position of the row whose menu button last opened the popup; both popup callbacks act on
     * this row.
     */
    private int mClickPosition;

    /**
     * Row chosen for deletion by the first click of onDeleteItemListener; it stays -1 until a
     * row's delete view is clicked.
     */
    private int mDeletePosition = -1;

    public FriendCircleAdapter(int layoutResId, @Nullable List<FriendCircleBean> data, FriendCirclePresenter presenter) {
        super(layoutResId, data);
        mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleBean item) {
        mCurrentPosition = helper.getLayoutPosition();
        // A row with no author is bound like any other, with a blank author, so a recycled view
        // keeps nothing of the previous item.
        UserInfoBean author = item.author != null ? item.author : new UserInfoBean();

        CircleImageView circleImageView = helper.getView(R.id.item_friend_avatar);
        // Appending an empty string passes a string to the loader even when the icon is null; the
        // placeholder and error images are the same resource.
        ImageLoaderUtils.display(mContext, circleImageView, author.getIcon() + "", R.mipmap.bg_picture, R.mipmap.bg_picture);

        // An empty nickname falls back to a fixed name, and a nickname ending with one particular
        // suffix is shown as a fixed label instead.
        helper.setText(R.id.item_friend_nick, TextUtils.isEmpty(author.getNickName()) ? "江城子" : (author.getNickName().endsWith("张三") ? "小仙女" : author.getNickName()));
        // A missing or empty location, or the literal text "null", is cleared explicitly so that a
        // recycled row never shows the previous moment's location.
        if (item.content == null || TextUtils.isEmpty(item.content.location) || item.content.location.equals("null")) {
            helper.setText(R.id.txt_location, "");
        } else {
            helper.setText(R.id.txt_location, item.content.location + "");
        }

        //设置文字信息
        setContent(helper, item);
        //初始化点赞评论行为
        initCommentOrPraisePop(helper);

        //设置点赞列表和评论列表信息
        setPraiseAndComments(helper, item);

        //添加容器
        FrameLayout childContainer = helper.getView(R.id.m_friend_web_and_img_container);
        // The container is reused across bindings, so the previous moment's child must be removed
        // before a new one is added; a moment of any other type leaves it empty.
        childContainer.removeAllViews();
        View childView = null;
        // 类型2为多图片，类型4为网页，其余类型不添加子布局
        switch (item.getMomentType()) {
            case FriendCircleBean.TYPE_IMAGES:
                // Inflated without a parent and then added, so the container's default layout
                // params apply to the child.
                childView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_circle_child_images, null);
                setMultiImages(childView, item);
                childContainer.addView(childView);
                break;
            case FriendCircleBean.TYPE_WEB:
                childView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_circle_child_web, null);
                setWeb(childView, item);
                childContainer.addView(childView);
                break;
        }
    }

    private void initCommentOrPraisePop(final BaseViewHolder helper) {
        if (mPraisePopwindow == null) {
            mPraisePopwindow = new CommentOrPraisePopupWindow(mContext);
        }
        // The position is read at click time, not bind time, so it stays correct after rows above
        // are inserted or removed. The popup's praise entry is set to "add" when the moment is not
        // praised and to "cancel" when it is.
        helper.getView(R.id.menu_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickPosition = helper.getLayoutPosition();
                if (mPraisePopwindow != null) {
                    FriendCircleBean itemBean = getItem(mClickPosition);
                    if (itemBean == null) {
                        return;
                    }
                    mPraisePopwindow.updatePraise(!itemBean.isPraised());
                    mPraisePopwindow.showWindow(v);
                }
            }
        });

        mPraisePopwindow.setCallBack(new CommentOrPraisePopupWindow.ItemClickCallBack() {
            @Override
            public void clickPraise() {
                FriendCircleBean itemBean = getItem(mClickPosition);
                if (itemBean == null) {
                    return;
                }
                // One praise entry toggles: a praised moment is cancelled and an unpraised one is
                // added, and the presenter receives the current praise list to update.
                if (itemBean.isPraised()) {//取消点赞
                    mPresenter.cancelPraise(mClickPosition, itemBean.getObjectId(), itemBean.praiseList);
                } else {//添加点赞
                    mPresenter.addPraise(mClickPosition, itemBean.getObjectId(), itemBean.praiseList);
                }
            }

            @Override
            public void clickComment() {
                ToastUtils.showCenter("评论");
                FriendCircleBean itemBean = getItem(mClickPosition);
                if (itemBean == null) {
                    return;
                }

                // A null reply author opens the box for a top-level comment on the moment; a reply
                // from the comment list passes the comment's author instead.
                mPresenter.showCommentBox(null, mClickPosition, itemBean.getObjectId(), null);
            }
        });
    }

    /**
     * 设置网页显示内容
     */
    private void setWeb(View childView, FriendCircleBean item) {
        if (item == null || item.content == null) {
            return;
        }

        ImageView icon = childView.findViewById(R.id.web_thumb);
        TextView title = childView.findViewById(R.id.web_title);

        // The web card's thumbnail shows the author's avatar; with no author, the thumbnail keeps
        // whatever its layout shows.
        if (icon != null && item.author != null) {
            ImageLoaderUtils.display(mContext, icon, item.author.getIcon(), R.mipmap.bg_picture, R.mipmap.bg_picture);
        }
        title.setText(StringUtils.isNotEmpty(item.content.webTitle) ? item.content.webTitle : "");
    }

    private void setMultiImages(View childView, final FriendCircleBean item) {
        // 多图片点击事件
        if (item.content == null) {
            return;
        }
        // With no content or no picture URLs, the inflated image view is left empty and gets no
        // click listener.
        if (ListUtils.isEmpty(item.content.getPicUrls())) {
            return;
        }
        final MultiImageView multiImageView = childView.findViewById(R.id.m_friend_multi_img);
        multiImageView.setList(item.content.getPicUrls());//设置多图片显示

        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The viewer list is rebuilt on every tap from the moment's URLs, each titled with
                // the domain FileUtils extracts from it, and it opens at the tapped index.
                List<String> images = item.content.getPicUrls();
                ArrayList<PictureBean> picList = new ArrayList<>();
                for (String picUrl : images) {
                    PictureBean picture = new PictureBean();
                    picture.picTitle = FileUtils.getDomain(picUrl);
                    picture.picUrl = picUrl;
                    picList.add(picture);
                }
                PicturesDetailActivity.startAction(mContext, picList, position);
            }
        });
    }

    /**
     * 设置点赞评论列表
     */
    private void setPraiseAndComments(BaseViewHolder helper, FriendCircleBean item) {
        PraiseWidget praiseListView = helper.getView(R.id.m_friend_praise);
        boolean hasPraise = ListUtils.isNotEmpty(item.praiseList);
        praiseListView.setVisibility(hasPraise ? View.VISIBLE : View.GONE);
        //添加点赞数据
        praiseListView.setDatas(item.praiseList);

        CommentContentsLayout commentListView = helper.getView(R.id.m_friend_comment_layout);
        commentListView.setMode(0);
        // The listeners are set again on every bind because they capture this row's holder and
        // item.
        commentListView.setOnCommentItemClickListener(getCommentItemClickListener(helper, item));
        commentListView.setOnCommentItemLongClickListener(getCommentItemLongClickListener(helper));
        commentListView.setOnCommentWidgetItemClickListener(getCommentWidgetItemClickListener());
        boolean hasComments = ListUtils.isNotEmpty(item.commentList);
        //当评论数或者点赞数为0时隐藏空布局
        commentListView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        // Example: two praises and no comments show the praise widget, hide the comment list and
        // the divider, and keep the outer block visible. With neither, the whole block is hidden.
        helper.setVisible(R.id.m_friend_praise_and_comment_divider, (hasPraise && hasComments));
        helper.setVisible(R.id.comment_praise_layout, (hasComments || hasPraise));

        //添加评论数据
        commentListView.addComments(item.commentList);
    }

    /**
     * 评论点击事件
     */
    private CommentContentsLayout.OnCommentWidgetItemClickListener getCommentWidgetItemClickListener() {
        return new CommentContentsLayout.OnCommentWidgetItemClickListener() {
            @Override
            public void onCommentItemClicked(@NonNull IComment comment, CharSequence clickedText) {
                ToastUtils.showCenter(mContext, "评论点击用户名:" + clickedText);
            }
        };
    }

    /**
     * 评论长按事件
     */
    private CommentContentsLayout.OnCommentItemLongClickListener getCommentItemLongClickListener(final BaseViewHolder helper) {
        return new CommentContentsLayout.OnCommentItemLongClickListener() {
            @Override
            public boolean onCommentWidgetLongClick(@NonNull CommentWidget commentWidget) {
                // Returns true to report the long press as handled.
                ToastUtils.showCenter(mContext, "长按评论position:" + helper.getLayoutPosition());
                return true;
            }
        };
    }

    /**
     * Item评论列表点击事件
     */
    private CommentContentsLayout.OnCommentItemClickListener getCommentItemClickListener(final BaseViewHolder helper, final FriendCircleBean item) {
        return new CommentContentsLayout.OnCommentItemClickListener() {
            @Override
            public void onCommentWidgetClick(@NonNull CommentWidget commentWidget) {
                IComment comment = commentWidget.getData();
                if (comment == null) {
                    return;
                }
                CommentInfo commentInfo = null;
                // Only CommentInfo entries carry the delete flag and the author, so any other
                // IComment is ignored.
                if (comment instanceof CommentInfo) {
                    commentInfo = (CommentInfo) comment;
                }
                if (commentInfo == null) {
                    return;
                }

                // A deletable comment asks for confirmation and then deletes, using the row's
                // position at confirm time. Otherwise, tapping the comment opens the box to reply
                // to its author.
                if (commentInfo.canDelete()) {
                    final CommentInfo finalCommentInfo = commentInfo;
                    //删除评论弹出提示框
                    DialogUtils.showCommonDialog(mContext, "确定删除评论？", null, "取消", null, "删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteComment(helper.getLayoutPosition(), finalCommentInfo, item);
                        }
                    });
                } else {
                    //弹出评论框
                    mPresenter.showCommentBox(null, helper.getLayoutPosition(), item.getObjectId(), commentInfo.author);
                }
            }
        };
    }

    /**
     * 设置文本信息
     */
    private void setContent(BaseViewHolder helper, FriendCircleBean item) {
        ExpandableTextView expandableTextView = helper.getView(R.id.item_text_field);
        // With no content, both the text and the creation time are hidden.
        if (item.content == null) {
            expandableTextView.setVisibility(View.GONE);
            helper.setVisible(R.id.create_time, false);
        } else {
            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setText(item.content.text, helper.getLayoutPosition());
            // createdAt is parsed with the year-to-second format and turned into a descriptive
            // string in the month-to-minute format; setText hides the time view if the result is
            // empty.
            setText(helper, R.id.create_time, TimeUtil.formatDateStr2Desc(TimeUtil.getDateByFormat(item.getCreatedAt(), TimeUtil.dateFormatYMDHMS), TimeUtil.dateFormatMDHM));
        }

        if (item.isMe()) {
            helper.setVisible(R.id.tv_delete_moment, true);
        } else {
            helper.setVisible(R.id.tv_delete_moment, false);
        }
        // The row's position is stored as the tag that onDeleteItemListener reads. The tag and
        // listener are set even when the view is hidden for other users' moments.
        helper.setTag(R.id.tv_delete_moment, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.tv_delete_moment, onDeleteItemListener);
    }

    private View.OnClickListener onDeleteItemListener = new View.OnClickListener() {//删除动态点击事件
        @Override
        public void onClick(View v) {
            // Button is a subclass of TextView, so the Button branch must be tested first. A
            // Button click is taken as the dialog's confirm, and a plain TextView click as the
            // row's delete view.
            if (v instanceof Button) {

                // mDeletePosition comes from the earlier row click; a null item ends the click
                // without deleting.
                FriendCircleBean itemBean = getItem(mDeletePosition);
                if (itemBean == null) {
                    return;
                }
                // A moment with no object id is not sent for deletion.
                if (StringUtils.isNotEmpty(itemBean.getObjectId())) {
                    mPresenter.deleteDynamicItem(mDeletePosition, itemBean.getObjectId());
                }
            } else if (v instanceof TextView) {
                Object tag = v.getTag();
                if (tag != null) {
                    mDeletePosition = (int) tag;
                }
                // The dialog receives this same listener for its confirm action, so its confirm
                // view arrives here as v on the second click.
                DialogUtils.showCommonDialog(mContext, "删除动态", "确定删除吗？", "取消", null, "删除", onDeleteItemListener);
            }
        }
    };

    /**
     * Unlike helper.setText, this hides the view when the text is empty and shows it again
     * otherwise, so a recycled row's visibility follows the new text.
     */
    private void setText(BaseViewHolder helper, int viewId, String text) {
        if (helper == null) {
            return;
        }
        TextView view = helper.getView(viewId);
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

}
