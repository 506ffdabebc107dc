/*
 * Renders one hot story per row: its title always, and its thumbnail only when the item has one.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.HotListBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class HotDataAdapter extends BaseQuickAdapter<HotListBean, BaseViewHolder> {

    public HotDataAdapter(@LayoutRes int layoutResId, @Nullable List<HotListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotListBean item) {
        helper.setText(R.id.tv_weixin_title,item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_weixin_thumbnail);
        // A null thumbnail skips the load call entirely instead of passing null to
        // ImageLoaderUtils.
        if (item.getThumbnail() != null) {
            ImageLoaderUtils.display(mContext, imageView, item.getThumbnail());
        }
    }
}
