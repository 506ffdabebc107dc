/*
 * Draws the chapter rows of a table of contents, each with an icon for whether the chapter is
 * available offline, and highlights the current chapter. setChapter moves the highlight and
 * redraws all rows.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.utils.BookManager;
import com.wellero.sszz.mywalkman.widget.read.TxtChapter;

import java.util.List;

public class TocListAdapter extends BaseQuickAdapter<TxtChapter, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. It starts at the first row.
     */
    private int currentSelected = 0;

    public TocListAdapter(@LayoutRes int layoutResId, @Nullable List<TxtChapter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxtChapter item) {
        TextView tvTitle = helper.getView(R.id.category_tv_chapter);
        // The "loaded" icon is chosen when the chapter has no link, or when it has a book id and
        // BookManager reports the chapter title as cached. Every other case gets the "unloaded"
        // icon.
        final Drawable loadStateIcon = (item.getLink() == null) ? ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.selector_category_load)
                : ((item.getBookId() != null && (BookManager.isChapterCached(item.getBookId(), item.getTitle()))) ? ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.selector_category_load)
                : ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.selector_category_unload));
        // Selection and color are reset on every bind because row views are reused. Without this,
        // a reused row could keep the red highlight.
        tvTitle.setSelected(false);
        tvTitle.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.black));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(loadStateIcon, null, null, null);
        tvTitle.setText(item.getTitle());
        // This compares against the layout position, so any header rows would shift which chapter
        // gets the highlight.
        if (currentSelected == helper.getLayoutPosition()) {
            tvTitle.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.light_red));
            tvTitle.setSelected(true);
        }
    }

    public void setChapter(int chapter) {
        currentSelected = chapter;
        // The whole list is redrawn because both the old and the new highlighted rows have to
        // change.
        notifyDataSetChanged();
    }
}
