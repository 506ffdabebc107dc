/*
 * Shows strings as rounded, padded TextView chips that flow left to right and wrap into rows, and
 * reports the text of a tapped chip. Both setTags overloads clear the group and call addTag once
 * per string. addTag builds each chip's background from a TagColor, or from a white,
 * green-outlined default when none is given. onMeasure and onLayout walk the children with the
 * same wrapping rule and spacing, so the measured height matches where the chips are placed.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out in rows that wrap; a tap reports the tag's text.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * Gap in pixels between chips in a row and between rows.
     */
    private final int mSpacing;
    private final int mPaddingH;
    private final int mPaddingV;
    private OnTagClickListener mOnTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(8);
        mPaddingH = dp(12);
        mPaddingV = dp(4);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * A null list leaves the group empty.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag, null);
            }
        }
    }

    /**
     * tags[i] drawn with colors[i] (default colours where colors is shorter).
     */
    public void setTags(List<TagColor> colors, String[] tags) {
        removeAllViews();
        if (tags != null) {
            for (int i = 0; i < tags.length; i++) {
                // A null entry inside colors also falls back to the default look.
                addTag(tags[i], colors != null && i < colors.size() ? colors.get(i) : null);
            }
        }
    }

    private void addTag(final String text, TagColor color) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(12));
        if (color != null) {
            bg.setColor(color.backgroundColor);
            bg.setStroke(dp(1), color.borderColor);
            tag.setTextColor(color.textColor);
        } else {
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(1), Color.parseColor("#49C120"));
            tag.setTextColor(Color.parseColor("#49C120"));
        }
        tag.setBackground(bg);
        // The listener field is read at tap time, so a listener set after setTags still receives
        // taps.
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(text);
                }
            }
        });
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, available is so large that no chip wraps and all stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild takes the group's padding out of the spec, so a chip is measured no
            // wider than the row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A chip wraps only when it is not first in its row and would overrun, so an over-wide
            // chip still gets a row to itself. Example: available 300, chips 120 wide, spacing 16.
            // The first chip leaves x at 136, the second fits (256) and leaves x at 272, and the
            // third needs 392, so it starts a new row.
            if (x > 0 && x + cw > available) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += cw + mSpacing;
            // x carries a trailing spacing after each chip, which is taken off before it is
            // compared with widest.
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, ch);
        }
        // The last row adds no spacing after it; vertical padding is added once.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Unless the width is exact, the group shrinks to its widest row plus padding, capped at
        // maxWidth.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth, widest + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in local coordinates; because x starts at the left padding, rows break where
        // onMeasure broke them.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, with the left padding taking the place of 0 as the row
            // start.
            if (x > getPaddingLeft() && x + cw > available) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
