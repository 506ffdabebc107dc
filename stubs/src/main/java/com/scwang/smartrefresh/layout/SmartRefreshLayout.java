// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Container around one content view (from XML) that refreshes when pulled down at the top and
 * loads more when pulled up at the bottom, or when a RecyclerView content is scrolled to its end
 * (auto load-more). Refreshing/Loading last until finishRefresh/finishLoadMore. The header shows
 * over the top of the content while refreshing, the footer over its bottom while loading.
 * Load-more is on once a load-more listener or footer is set, unless setEnableLoadMore chose.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mFooterNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final int mTouchSlop;
    private final int mDragThreshold;
    private float mTouchDownY;
    private boolean mDragging;
    private RecyclerView mWatchedList;

    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A pull past a fixed 60 dp arms release in this stub; the library measures the pull
        // against the header or footer height times its trigger rate.
        mDragThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        watchContentList();
        updateIndicators();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshInternal)) {
            mContent = child;
            watchContentList();
        }
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mContent) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Here the header sits over the top of the content and the footer over its bottom, and they
     * are shown and hidden only by visibility; the library places them outside the content and
     * slides them in by the pull distance.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom - h, left + w, bottom);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // ---------------------------------------------------------------- header / footer

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateIndicators();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(mFooterNoMoreData);
            mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        }
        updateIndicators();
        return this;
    }

    /** The header shows only while refreshing (or pulled down), the footer while loading. */
    private void updateIndicators() {
        if (mHeader != null) {
            boolean show = mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh
                    || mState == RefreshState.ReleaseToRefresh;
            mHeader.getView().setVisibility(show ? VISIBLE : GONE);
        }
        if (mFooter != null) {
            boolean show = mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad
                    || mState == RefreshState.ReleaseToLoad;
            mFooter.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Refreshing and Loading go straight back to None here, with no RefreshFinish or LoadFinish
     * state in between as in the library.
     */
    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        updateIndicators();
    }

    // ---------------------------------------------------------------- switches and listeners

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * This stub turns load-more on even for a null listener unless setEnableLoadMore chose; the
     * library turns it on only for a non-null listener.
     */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ---------------------------------------------------------------- refresh

    /**
     * Starts a refresh as if pulled: the state becomes Refreshing at once and the refresh listener
     * is called from the main looper (so a listener set right after still gets it).
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // No header animation plays here; the library first animates the header open before the
        // refresh starts.
        setState(RefreshState.Refreshing);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends a refresh (after delayed ms); a new first page may load more again. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        // success is ignored in this stub; the library hands it to the header's onFinish so it can
        // show a finished or failed state.
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                    setNoMoreData(false);
                }
            }
        });
        return this;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Starts loading more as if pulled up: state Loading at once, the load-more listener is called
     * from the main looper. Not while busy, disabled, or after "no more data".
     */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        // success is ignored in this stub; the library hands it to the footer's onFinish.
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                }
                if (noMoreData) {
                    setNoMoreData(true);
                }
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    /** With no more data the footer says so and load-more is not started. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed > 0) {
            mHandler.postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    // ---------------------------------------------------------------- touch

    private View scrollTarget() {
        View found = findScrollable(mContent);
        return found != null ? found : mContent;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchContentList() {
        View target = scrollTarget();
        if (target instanceof RecyclerView && target != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mAutoLoadMore);
            }
            mWatchedList = (RecyclerView) target;
            mWatchedList.addOnScrollListener(mAutoLoadMore);
        }
    }

    /**
     * Pulls are caught only by intercepting touches here; the library also takes them through
     * nested scrolling from the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == RefreshState.None) {
                    float dy = ev.getY() - mTouchDownY;
                    View target = scrollTarget();
                    if (dy > mTouchSlop && mEnableRefresh && target != null && !target.canScrollVertically(-1)) {
                        mDragging = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !mFooterNoMoreData
                            && target != null && !target.canScrollVertically(1)) {
                        mDragging = true;
                        setState(RefreshState.PullUpToLoad);
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && mState == RefreshState.None;
        }
        float dy = event.getY() - mTouchDownY;
        switch (event.getActionMasked()) {
            // The content stays still during a pull in this stub; in the library it follows the
            // finger by default.
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                    setState(dy > mDragThreshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
                    setState(-dy > mDragThreshold ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.Refreshing);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                } else if (up && mState == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.Loading);
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore(this);
                    }
                } else {
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
