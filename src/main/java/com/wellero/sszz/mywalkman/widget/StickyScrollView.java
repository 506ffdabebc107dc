/*
 * Pins tagged children of the scroll content under a top band and forwards scroll changes to a
 * listener. Both setStickTop and each scroll change call updateStickyViews. That method moves
 * every direct child of the single content ViewGroup whose tag equals STICKY_TAG by setting its
 * translation, with no relayout. The listener runs after the offsets are applied.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and keeps the children of its content tagged
 * "sticky" pinned below a top band of height stickTop (the title bar laid over it) once they
 * reach it.
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    /**
     * Height in pixels of the band at the top of the viewport; it starts at 0, so sticky children
     * pin to the very top until it is set.
     */
    private int stickTop;
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStickTop(int stickTop) {
        this.stickTop = stickTop;
        // Applies the offsets at once, so a new band height shows without waiting for a scroll.
        updateStickyViews(getScrollY());
    }

    public int getStickTop() {
        return stickTop;
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyViews(t);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private void updateStickyViews(int scrollY) {
        // Only the first child is searched, and only its direct children; tagged views nested
        // deeper are never moved.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (STICKY_TAG.equals(child.getTag())) {
                // The offset keeps the child's top at scrollY + stickTop once it has scrolled past
                // it. Example: top 300, stickTop 100, scrollY 250 gives 50, so the child sits 100
                // px below the viewport top; scrollY 150 gives -50, clamped to 0, and the child
                // stays in its own place.
                child.setTranslationY(Math.max(0, scrollY + stickTop - child.getTop()));
            }
        }
    }
}
