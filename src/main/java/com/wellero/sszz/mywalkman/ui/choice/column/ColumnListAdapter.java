/*
 * Renders one row per column, showing the column's name and its thumbnail image.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class ColumnListAdapter extends BaseQuickAdapter<ColumnListBean.DataBean, BaseViewHolder> {
    public ColumnListAdapter(@LayoutRes int layoutResId, @Nullable List<ColumnListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnListBean.DataBean item) {
        // Unlike ColumnChildAdapter, the thumbnail below goes to ImageLoaderUtils without being
        // checked first, so any null or empty handling happens there.
        helper.setText(R.id.theme_kind, item.getName());
        ImageView imageView = helper.getView(R.id.iv_photo);
        ImageLoaderUtils.display(mContext, imageView, item.getThumbnail());
    }
}
