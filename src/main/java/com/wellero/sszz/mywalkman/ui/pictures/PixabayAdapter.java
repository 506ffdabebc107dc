/*
 * Shows one photo per list item: BaseQuickAdapter holds the items and calls convert for each row
 * it binds, built from the layout passed to the constructor. convert finds the row's photo
 * ImageView, hides the theme_kind view, and asks ImageLoaderUtils.displaySmallPhoto to load the
 * item's preview URL using the adapter's context.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.PixabayBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class PixabayAdapter extends BaseQuickAdapter<PixabayBean.HitsBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public PixabayAdapter(@LayoutRes int layoutResId, @Nullable List<PixabayBean.HitsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PixabayBean.HitsBean item) {
        ImageView imageView = holder.getView(R.id.iv_photo);
        // theme_kind is set to GONE on every bind, so a recycled row never shows it for these
        // items.
        holder.getView(R.id.theme_kind).setVisibility(View.GONE);
        ImageLoaderUtils.displaySmallPhoto(mContext, imageView, item.getPreviewURL());
    }
}
