/*
 * Shows a list of T in a RecyclerView, with one optional header view at adapter position 0 that
 * moves every data row down by one place. getItemViewType decides between header and row.
 * onCreateViewHolder and onBindViewHolder pass rows on to the abstract onCreate and onBind.
 * getItemCount and getRealPosition apply the same one-place shift. The header and the row list are
 * shared state, so setting a header changes every position mapping, and each bind reads
 * mHeaderView at that moment to work out the shift.
 */
package com.wellero.sszz.mywalkman.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with an optional header view. Subclasses create and bind the data rows;
 * positions given to onBind and to the item click listener are data indexes (header excluded).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; rows always report TYPE_NORMAL unless a subclass
     * overrides getItemViewType.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * The adapter owns this list: addDatas copies the given rows into it, so later changes to the
     * caller's list are not seen, while getDatas hands out this same list.
     */
    private final List<T> mDatas = new ArrayList<>();
    private View mHeaderView;
    private OnItemClickListener mListener;

    /**
     * Receives the data index, not the adapter position, together with the item bound at that
     * index.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Replaces the rows: OnLineMovieFragment hands over its whole list on every result (refresh
     * included), so appending would repeat the sections.
     */
    public void addDatas(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /** In a grid the header takes the whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached; otherwise the header keeps the default span of 1.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, the header at position 0 gets span 3 and
                    // each row gets span 1.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a row, including 0.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The header holder wraps the caller's own view and has nothing to bind.
        if (getItemViewType(position) == TYPE_HEADER) return;

        // Example: with a header, position 3 maps to mDatas index 2; without one, position 3 is
        // index 3.
        final int pos = mHeaderView == null ? position : position - 1;
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data);

        if (mListener != null) {
            // The click handler is set again on each bind, so the captured pos and data match the
            // row the recycled view now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position with the same header shift as binding, so with a header set,
        // the header itself gives -1.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra position for the header; for example, 5 rows plus a header give 6.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    /**
     * realPosition is already an index into getDatas(), with the header removed.
     */
    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, T data);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
