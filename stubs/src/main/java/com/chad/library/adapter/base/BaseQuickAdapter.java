// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members this app calls.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Rows in adapter order: one header row (all header views
 * stacked), then the data rows (or the empty view when the data is empty and one is set), one
 * footer row, then the load-more row. Listener positions are data positions (header row left out).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private int mEmptyLayoutResId;
    /** The header/footer/empty layouts already shown by a row holder. */
    private View mHeaderShown;
    private View mFooterShown;
    private View mEmptyShown;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;
    private boolean mLoadMoreEndGone;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    private boolean mOpenAnimationEnable;
    private BaseAnimation mSelectAnimation;
    private int mLastPosition = -1;
    private int mDuration = 300;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null) {
            return;
        }
        int size = newData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - size + getHeaderLayoutCount(), size);
        compatibilityDataSizeChanged(size);
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** When the list went from empty to filled (or to empty), the empty row must be swapped. */
    private void compatibilityDataSizeChanged(int size) {
        if (mData.size() == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- rows

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount() + getFooterLayoutCount();
        if (getEmptyViewCount() == 1) {
            return count + 1;
        }
        return count + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headers;
        if (getEmptyViewCount() == 1) {
            return adjPosition == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the data row at a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // Unlike the library, which hands the same header layout to every new header
                // holder, this stub moves the header views into a fresh layout once an older
                // holder already owns the current one; the footer case below does the same.
                if (mHeaderLayout == mHeaderShown) {
                    mHeaderLayout = moveToFresh(mHeaderLayout);
                }
                mHeaderShown = mHeaderLayout;
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                if (mFooterLayout == mFooterShown) {
                    mFooterLayout = moveToFresh(mFooterLayout);
                }
                mFooterShown = mFooterLayout;
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(getEmptyLayout(parent));
                mEmptyShown = mEmptyLayout;
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        holder.adapter = this;
        return holder;
    }

    /**
     * A new holder for the header/footer row while an older one still owns the layout (the row
     * was removed and added again): the views move to a fresh layout.
     */
    private static LinearLayout moveToFresh(LinearLayout layout) {
        LinearLayout fresh = newFixedLayout(layout.getContext());
        while (layout.getChildCount() > 0) {
            View child = layout.getChildAt(0);
            layout.removeViewAt(0);
            fresh.addView(child);
        }
        return fresh;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final K holder) {
        View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup == null) {
                        return 1;
                    }
                    return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        } else {
            addAnimation(holder);
        }
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---------------------------------------------------------------- header / footer / empty

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            int position = getEmptyViewCount() == 1 ? getHeaderLayoutCount() + 1 : getHeaderLayoutCount() + mData.size();
            notifyItemInserted(position);
        }
        return mFooterLayout.getChildCount() - 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private static LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Shown instead of the data rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = newEmptyLayout(emptyView.getContext());
        }
        mEmptyLayoutResId = 0;
        putEmptyView(emptyView);
        notifyDataSetChanged();
    }

    /** The layout is inflated into the list when the empty row is first shown. */
    public void setEmptyView(int layoutResId) {
        if (mRecyclerView != null) {
            setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false));
            return;
        }
        mEmptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    private static FrameLayout newEmptyLayout(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void putEmptyView(View emptyView) {
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
    }

    /** For a new empty-row holder: a layout no other holder owns, holding the empty view. */
    private View getEmptyLayout(ViewGroup parent) {
        View emptyView = mEmptyLayoutResId != 0 ? mLayoutInflater.inflate(mEmptyLayoutResId, parent, false)
                : mEmptyLayout.getChildAt(0);
        mEmptyLayoutResId = 0;
        // A new empty-row holder gets a fresh FrameLayout when an older holder already shows the
        // current one, whereas the library wraps the same empty layout in every empty-row holder.
        if (mEmptyLayout == null || mEmptyLayout == mEmptyShown) {
            mEmptyLayout = newEmptyLayout(parent.getContext());
        }
        putEmptyView(emptyView);
        return mEmptyLayout;
    }

    private int getEmptyViewCount() {
        if (!mData.isEmpty()) {
            return 0;
        }
        boolean hasView = mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
        return hasView || mEmptyLayoutResId != 0 ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1) {
            if (newCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newCount == 1) {
            mLoadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No further pages: shows "no more" (or drops the row when gone). */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreStatus = STATUS_END;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The row shows a retry text; a click on it asks for the page again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    /** Binding the load-more row (it came into view) asks the listener for the next page. */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        mLoadMoreStatus = STATUS_LOADING;
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRequestLoadMoreListener != null) {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    /**
     * This builds a 40dp row holding one centred TextView that shows only a status text, blank in
     * the default state. The library instead inflates its SimpleLoadMoreView layout, which also
     * has a progress bar and shows or hides its parts per status.
     */
    private View createLoadMoreView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView text = new TextView(parent.getContext());
        layout.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == STATUS_FAIL) {
                    mLoadMoreStatus = STATUS_DEFAULT;
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            }
        });
        return layout;
    }

    private void bindLoadMoreView(K holder) {
        TextView text = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                text.setText("正在加载中...");
                break;
            case STATUS_FAIL:
                text.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                text.setText("没有更多数据");
                break;
            default:
                text.setText("");
                break;
        }
    }

    // ---------------------------------------------------------------- animation

    public void openLoadAnimation() {
        openLoadAnimation(new AlphaInAnimation());
    }

    public void openLoadAnimation(BaseAnimation animation) {
        this.mOpenAnimationEnable = true;
        this.mSelectAnimation = animation;
    }

    /** Each data row animates in the first time it is shown. */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (!mOpenAnimationEnable || mSelectAnimation == null) {
            return;
        }
        if (holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(mDuration).start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
