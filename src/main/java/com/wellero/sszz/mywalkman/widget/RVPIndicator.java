/*
 * Draws equal-width title tabs and, after the children, a bar half a tab wide under the current
 * page. Two kinds of pager state drive it: onPageScrolled supplies the page index and scroll
 * offset that move the bar smoothly, and onPageSelected recolours the titles. Titles and pager can
 * be set in either order, because setting titles re-applies the highlight for the stored position.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Row of tab titles for a ViewPager with a line under the current page that follows scrolling;
 * tapping a title selects its page.
 */
public class RVPIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#99FFFFFF");
    private static final int COLOR_SELECTED = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineHeight;
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;

    public RVPIndicator(Context context) {
        this(context, null);
    }

    public RVPIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(COLOR_SELECTED);
        // The bar is 2dp tall, converted to pixels once.
        mLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setTitleList(List<String> titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(COLOR_NORMAL);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // Zero width with weight 1 splits the row's width equally among the titles.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight(mPosition);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                mPosition = pos;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int pos) {
                highlight(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(position);
        // Setting the position directly places the bar even if no scroll callback follows the
        // switch.
        mPosition = position;
        highlight(position);
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextView children are recoloured, but the index still counts every child.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the bar is painted over the bottom of the titles.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) count;
        // The bar starts a quarter tab in from the tab's left edge and spans half a tab, so it is
        // centred, and mid-scroll it slides by the offset. With a width of 900 and three tabs,
        // position 1 at offset 0.5 gives a bar from 525 to 675.
        float left = (mPosition + mOffset) * tabWidth + tabWidth / 4;
        canvas.drawRect(left, getHeight() - mLineHeight, left + tabWidth / 2, getHeight(), mPaint);
    }
}
