/*
 * Binds each string item to the tv_keyword text of the given row layout; BaseQuickAdapter calls
 * convert once for each row it shows.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;

import java.util.List;

/**
 * Type-ahead prompts of the book search, one word per row.
 */
public class KeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KeyWordAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_keyword, item);
    }
}
