/*
 * A ViewDragHelper drives the drag and gets both the interception and touch events. Its callback
 * keeps the child moving straight down from its resting top and reports progress. On release it
 * either reports completion and leaves the child in place, or reports cancellation and animates
 * the child back, with computeScroll stepping that animation.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Container whose child can be dragged down to close the screen. The callback hears the start of a
 * pull, its progress (0..1 of the view height), a release that springs back, and a release past a
 * third of the height (or a fast fling downward) that completes the pull.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final ViewDragHelper dragger;
    private final int minimumFlingVelocity;
    private Callback callback;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1/8 makes the helper's touch slop eight times the system value, so a
        // drag must travel further before the child is captured.
        dragger = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
        minimumFlingVelocity = android.view.ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the helper is swallowed, and the event is treated as
        // not intercepted.
        try {
            return dragger.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            dragger.processTouchEvent(event);
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames until the settle started in onViewReleased finishes.
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Holding the left edge at 0 means the child moves only vertically.
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The child cannot go above its resting top; downward movement has no bound.
            return Math.max(0, top);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero vertical range lets the helper start a drag even over clickable children.
            return getHeight();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (callback != null) {
                callback.onPullStart();
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (callback != null && getHeight() > 0) {
                // Example: a top of 400 in a 1200px-tall layout reports about 0.33. The height
                // check avoids dividing by zero before layout.
                callback.onPull((float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // With a height of 1200, a slow release needs a top above 400, while a downward fling
            // faster than the minimum needs a top above only 200.
            int slop = yvel > minimumFlingVelocity ? getHeight() / 6 : getHeight() / 3;
            if (releasedChild.getTop() > slop) {
                if (callback != null) {
                    callback.onPullComplete();
                }
            } else {
                if (callback != null) {
                    callback.onPullCancel();
                }
                // Only the cancel path settles the child; after completion it stays where it was
                // released.
                dragger.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }
}
