/*
 * Shows a moment's comments as a vertical stack of CommentWidget rows and passes three kinds of
 * events to listeners set by the host: a tap on a row, a long press on a row, and a tap on a name
 * inside a row. addComments rebuilds every row on each call. Each row's callbacks read the
 * listener fields only when the event happens, so listeners may be set before or after the rows
 * are built.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.wellero.sszz.mywalkman.utils.DisplayUtil;

import java.util.List;

/**
 * 一条动态下的评论列表：每条评论一个 CommentWidget，点击、长按评论和点击名字分别回调
 */
public class CommentContentsLayout extends LinearLayout {
    /**
     * Only stored and returned; building the rows does not read it.
     */
    private int mMode;
    private OnCommentItemClickListener mOnCommentItemClickListener;
    private OnCommentItemLongClickListener mOnCommentItemLongClickListener;
    private OnCommentWidgetItemClickListener mOnCommentWidgetItemClickListener;

    public interface OnCommentItemClickListener {
        void onCommentWidgetClick(@NonNull CommentWidget commentWidget);
    }

    public interface OnCommentItemLongClickListener {
        boolean onCommentWidgetLongClick(@NonNull CommentWidget commentWidget);
    }

    public interface OnCommentWidgetItemClickListener {
        void onCommentItemClicked(@NonNull IComment comment, CharSequence clickedText);
    }

    public CommentContentsLayout(Context context) {
        this(context, null);
    }

    public CommentContentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 显示模式（保存给以后用，目前只有一种列表样式）
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        mOnCommentItemClickListener = listener;
    }

    public void setOnCommentItemLongClickListener(OnCommentItemLongClickListener listener) {
        mOnCommentItemLongClickListener = listener;
    }

    public void setOnCommentWidgetItemClickListener(OnCommentWidgetItemClickListener listener) {
        mOnCommentWidgetItemClickListener = listener;
    }

    public void addComments(List<? extends IComment> comments) {
        // Clearing first lets the layout be rebound, for example in a recycled list item: calling
        // this twice with three comments leaves three rows, not six. A null list leaves the layout
        // empty.
        removeAllViews();
        if (comments == null) {
            return;
        }
        // Two dp of top and bottom padding for each row, converted to pixels once per call.
        int padding = DisplayUtil.dip2px(2);
        for (IComment comment : comments) {
            // The final local lets the anonymous listeners pass back this exact row, from which
            // the host reads the comment via getData.
            final CommentWidget widget = new CommentWidget(getContext());
            widget.setPadding(0, padding, 0, padding);
            widget.setData(comment);
            widget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCommentItemClickListener != null) {
                        mOnCommentItemClickListener.onCommentWidgetClick(widget);
                    }
                }
            });
            widget.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a long-click listener this returns false, so the press is not
                    // consumed; otherwise the listener's result decides.
                    return mOnCommentItemLongClickListener != null
                            && mOnCommentItemLongClickListener.onCommentWidgetLongClick(widget);
                }
            });
            widget.setOnNameClickListener(new CommentWidget.OnNameClickListener() {
                @Override
                public void onNameClick(IComment data, CharSequence name) {
                    if (mOnCommentWidgetItemClickListener != null) {
                        mOnCommentWidgetItemClickListener.onCommentItemClicked(data, name);
                    }
                }
            });
            addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
