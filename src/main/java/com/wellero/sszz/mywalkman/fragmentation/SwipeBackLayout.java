/*
 * Lets the user drag an activity's whole content sideways from a screen edge, and finishes the
 * activity once that content has left the screen. attachToActivity must run first: it sets the
 * activity and moves the decor's content view into this layout, and until both are done canSwipe
 * and tryCaptureView refuse every drag. Touch events pass through onInterceptTouchEvent and
 * onTouchEvent into a ViewDragHelper whose DragCallback clamps the motion and dims the background.
 * On release the callback settles the view back to 0 or fully off-screen, and computeScroll drives
 * that settle frame by frame. mContentLeft carries the last offset from the position callback to
 * the release decision.
 */
package com.wellero.sszz.mywalkman.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content so that dragging it from the screen edge past a threshold
 * finishes the activity (swipe back).
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * These alias the ViewDragHelper edge bits, so they can go straight to setEdgeTrackingEnabled
     * and isEdgeTouched; EDGE_ALL ORs both bits, and clampViewPositionHorizontal tests each bit on
     * its own.
     */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    /**
     * Fraction of the width the content must be dragged past before release carries it off-screen
     * instead of back to 0.
     */
    private static final float DEFAULT_SCROLL_THRESHOLD = 0.4f;

    /**
     * Created once in the constructor with this layout as parent; every touch, capture and settle
     * goes through it.
     */
    private final ViewDragHelper mHelper;
    private Activity mActivity;
    /**
     * The only child that tryCaptureView will let the helper drag; stays null until
     * attachToActivity re-parents the decor child.
     */
    private View mContentView;
    private boolean mEnable = true;
    /**
     * Read by tryCaptureView and clampViewPositionHorizontal; setEdgeOrientation keeps it equal to
     * the helper's tracked edges.
     */
    private int mEdgeFlag = EDGE_LEFT;
    private float mParallaxOffset = 0.33f;
    private float mScrollThreshold = DEFAULT_SCROLL_THRESHOLD;
    /**
     * Last horizontal offset reported by onViewPositionChanged: positive when dragged right,
     * negative when dragged left; onViewReleased decides from it alone.
     */
    private int mContentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        mHelper = ViewDragHelper.create(this, new DragCallback());
        // Edge tracking must be enabled on the helper, or isEdgeTouched in tryCaptureView never
        // reports an edge and no drag starts.
        mHelper.setEdgeTrackingEnabled(mEdgeFlag);
    }

    /**
     * Moves the activity's decor content into this layout.
     */
    public void attachToActivity(Activity activity) {
        // Set before the guard, so canSwipe sees the activity even when the content was already
        // moved by an earlier call.
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // A decor with no child, or one whose first child is already this layout, is left as it
        // is, so a repeated call does not nest the layout inside itself.
        if (decorChild == null || decorChild == this) {
            return;
        }
        // The child must leave the decor before addView, since a view can have only one parent;
        // the decor then holds this layout in place of its old child.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * How far the previous screen shifts while dragging, 0..1.
     */
    public void setParallaxOffset(float offset) {
        this.mParallaxOffset = offset;
    }

    public float getParallaxOffset() {
        return mParallaxOffset;
    }

    /**
     * Which edges start a swipe: EDGE_LEFT, EDGE_RIGHT or EDGE_ALL.
     */
    public void setEdgeOrientation(int orientation) {
        mEdgeFlag = orientation;
        // The flag and the helper's tracked edges are changed together, so capture and clamping
        // follow the same edges.
        mHelper.setEdgeTrackingEnabled(orientation);
    }

    /**
     * Compared in onViewReleased against the share of the width dragged, for example 0.25 on a
     * 1000-pixel width means a drag past 250 pixels finishes.
     */
    public void setScrollThresHold(float threshold) {
        this.mScrollThreshold = threshold;
    }

    public void setEnableGesture(boolean enable) {
        this.mEnable = enable;
    }

    public boolean isEnableGesture() {
        return mEnable;
    }

    private boolean canSwipe() {
        if (!mEnable || mActivity == null) {
            return false;
        }
        // Any activity may swipe unless it implements ISwipeBackActivity, in which case its
        // swipeBackPriority() decides.
        return !(mActivity instanceof ISwipeBackActivity) || ((ISwipeBackActivity) mActivity).swipeBackPriority();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            // An exception from the helper is swallowed and the event is not intercepted, so it
            // still reaches the children.
            return mHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        try {
            mHelper.processTouchEvent(event);
            // Returning true keeps the rest of the gesture (moves and up) coming to this layout,
            // which the helper needs in order to track the drag.
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the animation started by settleCapturedViewAt and
        // returns true while it is still running, so another frame is requested until it stops.
        if (mHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the re-parented content view can be captured, and only when the pointer went
            // down on an enabled edge; touches elsewhere stay with the children.
            return child == mContentView && mHelper.isEdgeTouched(mEdgeFlag, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range tells the helper that horizontal dragging is possible, over the
            // full width of this layout.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // With the left edge enabled, offsets from 0 up to the width pass, so a drag to 1200
            // on a 1080-pixel width stops at 1080.
            if ((mEdgeFlag & EDGE_LEFT) != 0 && left >= 0) {
                return Math.min(left, getWidth());
            }
            // With the right edge enabled, offsets from 0 down to minus the width pass; under
            // EDGE_ALL a negative offset reaches this branch because the left branch took only
            // left >= 0.
            if ((mEdgeFlag & EDGE_RIGHT) != 0 && left <= 0) {
                return Math.max(left, -getWidth());
            }
            // A drag toward the edge that is not enabled is pinned at 0; with EDGE_LEFT only, -50
            // becomes 0.
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // The dark scrim fades from alpha 0x99 (153) to 0 as the content moves out; at 250
            // pixels on a 1000-pixel width alpha is (int)(153 * 0.75) = 114, and Math.max(1, ...)
            // avoids dividing by zero before layout gives a width.
            setBackgroundColor(Color.argb((int) (0x99 * (1 - Math.abs(left) / (float) Math.max(1, getWidth()))), 0, 0, 0));
            // Reaching the full width finishes the activity with no exit animation; the
            // isFinishing check keeps later position reports from calling finish again.
            if (Math.abs(left) >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            int finalLeft = 0;
            // Only distance is checked, not velocity: on a 1000-pixel width with the 0.4
            // threshold, 450 settles off-screen and then finishes through onViewPositionChanged,
            // while 350 settles back to 0.
            if (Math.abs(mContentLeft) > width * mScrollThreshold) {
                finalLeft = mContentLeft > 0 ? width : -width;
            }
            mHelper.settleCapturedViewAt(finalLeft, 0);
            // Invalidation starts the computeScroll loop that carries the settle animation.
            invalidate();
        }
    }
}
