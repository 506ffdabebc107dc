// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows can be dragged to a new place through an ItemTouchHelper built on
 * ItemDragAndSwipeCallback; a drag moves the item inside the data list.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected boolean itemDragEnabled = false;
    protected int mToggleViewId = 0;
    protected ItemTouchHelper mItemTouchHelper;
    protected boolean mDragOnLongPress = true;
    protected OnItemDragListener mOnItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        // When toggleViewId is 0, this stub sets up no drag at all. The library instead lets a
        // long press anywhere on the row start the drag.
        if (mItemTouchHelper == null || !itemDragEnabled || mToggleViewId == 0 || isFixedViewType(holder.getItemViewType())) {
            return;
        }
        View toggleView = holder.getView(mToggleViewId);
        if (toggleView == null) {
            return;
        }
        if (mDragOnLongPress) {
            toggleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemDragEnabled) {
                        mItemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
            });
        } else {
            toggleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && itemDragEnabled) {
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Drag starts from the toggle view (long press, or touch when dragOnLongPress is false). */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        mDragOnLongPress = dragOnLongPress;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean hasToggleView() {
        return mToggleViewId != 0;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /** Moves the dragged item to the target's place in the data and in the list. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (from >= 0 && from < mData.size() && to >= 0 && to < mData.size()) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }
}
