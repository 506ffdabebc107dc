/*
 * Shows the reading-background drawables as adapter rows and marks at most one row as checked: the
 * one whose layout position equals currentChecked.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.graphics.drawable.Drawable;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.List;

public class ReadBgAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {


    /**
     * Position of the checked row; it starts at 0, so the first background shows as checked until
     * setBgChecked is called.
     */
    private int currentChecked;

    public ReadBgAdapter(@LayoutRes int layoutResId, @Nullable List<Drawable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Drawable data) {
        helper.getView(R.id.read_bg_view).setBackground(data);
        // Both branches set the visibility, because a recycled holder keeps whatever check-mark
        // state it had before.
        if (helper.getLayoutPosition() == currentChecked) {
            helper.setVisible(R.id.read_bg_iv_checked, true);
            LogUtils.loge("------显示"+helper.getLayoutPosition());
        } else {
            helper.setVisible(R.id.read_bg_iv_checked, false);
            LogUtils.loge("------隐藏:"+helper.getLayoutPosition());
        }
    }

    /**
     * Rebinds every row instead of only the old and new positions, so convert decides each check
     * mark again.
     */
    public void setBgChecked(int currentChecked) {
         LogUtils.loge("-------点击位置:"+currentChecked);
        this.currentChecked = currentChecked;
        notifyDataSetChanged();
    }

}
