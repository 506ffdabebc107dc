/*
 * Formats one IComment as a single line of spannable text in which each name is a clickable span
 * that reports the comment and the clicked name. setData must run before any text appears. The
 * span callbacks read mData and mOnNameClickListener only when clicked, so a listener set after
 * setData still works.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.commentwidget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一条评论："评论人: 内容" 或 "评论人 回复 被回复人: 内容"，名字可以点击
 */
public class CommentWidget extends AppCompatTextView {
    private IComment mData;
    private OnNameClickListener mOnNameClickListener;

    interface OnNameClickListener {
        void onNameClick(IComment comment, CharSequence name);
    }

    public CommentWidget(Context context) {
        super(context);
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnNameClickListener(OnNameClickListener listener) {
        mOnNameClickListener = listener;
    }

    public IComment getData() {
        return mData;
    }

    public void setData(IComment comment) {
        mData = comment;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, comment.getCommentCreatorName());
        // An empty replyer name means a direct comment, giving "A: text"; otherwise the line reads
        // "A 回复 B: text".
        if (!TextUtils.isEmpty(comment.getReplyerName())) {
            builder.append(" 回复 ");
            appendName(builder, comment.getReplyerName());
        }
        builder.append(": ");
        // Null content shows nothing after the colon.
        builder.append(comment.getCommentContent() == null ? "" : comment.getCommentContent());
        setText(builder);
        // Needed for taps on a ClickableSpan to reach its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendName(SpannableStringBuilder builder, final String name) {
        int start = builder.length();
        builder.append(name);
        // The span covers exactly the name just appended, from start to the builder's new length;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends such as " 回复 " outside it.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mOnNameClickListener != null) {
                    mOnNameClickListener.onNameClick(mData, name);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Fixed link color with no underline, so the names read as colored text.
                ds.setColor(Color.parseColor("#FF576B95"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
