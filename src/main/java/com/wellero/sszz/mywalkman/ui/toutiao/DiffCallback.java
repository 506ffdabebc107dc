/*
 * Computes the difference between an old and a new item list and sends the resulting inserts,
 * removals, moves and changes to a quick adapter, so only the affected rows are redrawn. The
 * static create method is the single entry point: it builds the callback, runs the diff and
 * dispatches the result in one call.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 提升列表局部刷新性能
 */
public class DiffCallback<T> extends DiffUtil.Callback {

    private final List<T> mOldItems;
    private final List<T> mNewItems;

    private DiffCallback(List<T> oldItems, List<T> newItems) {
        mOldItems = oldItems;
        mNewItems = newItems;
    }

    public static <T> void create(@NonNull List<T> oldList, @NonNull List<T> newList, @NonNull BaseQuickAdapter adapter) {
        DiffCallback<T> diffCallback = new DiffCallback<>(oldList, newList);
        // Passing true makes DiffUtil also detect moved items, which costs extra work on long
        // lists.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public int getOldListSize() {
        return mOldItems != null ? mOldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewItems != null ? mNewItems.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two rows count as the same item whenever the items' own equals holds.
        return mOldItems.get(oldItemPosition).equals(mNewItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only calls this for pairs that areItemsTheSame matched. Matching hash codes
        // then mark the row as unchanged, so it is not rebound.
        return mOldItems.get(oldItemPosition).hashCode() == mNewItems.get(newItemPosition).hashCode();
    }
}
