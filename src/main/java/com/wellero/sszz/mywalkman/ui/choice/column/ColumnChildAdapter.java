/*
 * Renders one story per row of a column's list. The title and display date go into the row's text
 * views, and the story's first image, when there is one, loads into the thumbnail view.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class ColumnChildAdapter extends BaseQuickAdapter<ColumnDetailListBean.StoriesBean, BaseViewHolder> {
    /**
     * data may be null; ColumnActivity passes the same list it indexes when a row is tapped.
     */
    public ColumnChildAdapter(@LayoutRes int layoutResId, @Nullable List<ColumnDetailListBean.StoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnDetailListBean.StoriesBean item) {
        // The setText calls chain because each returns the holder.
        helper.setText(R.id.tv_weixin_title, item.getTitle())
                .setText(R.id.tv_weixin_time, item.getDisplay_date());
        ImageView imageView = helper.getView(R.id.iv_weixin_thumbnail);
        // A null or empty image list or a null first entry leaves the thumbnail unset here.
        if (null != item.getImages() && !item.getImages().isEmpty() && null != item.getImages().get(0)) {
            ImageLoaderUtils.display(mContext, imageView, item.getImages().get(0));
        }
    }
}
