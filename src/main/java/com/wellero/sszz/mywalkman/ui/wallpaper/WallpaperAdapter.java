/*
 * Binds each WallpaperBean to one grid cell by loading its thumbnail URL, not its full image, into
 * the cell's iv_photo_big view through ImageLoaderUtils. The row layout and the initial data list
 * are supplied by the caller.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class WallpaperAdapter extends BaseQuickAdapter<WallpaperBean, BaseViewHolder> {

    public WallpaperAdapter(@LayoutRes int layoutResId, @Nullable List<WallpaperBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallpaperBean item) {
        // Any layout passed to the constructor must contain a view with id iv_photo_big.
        ImageView ivPhotoBig = helper.getView(R.id.iv_photo_big);
        ImageLoaderUtils.displaySmallPhoto(mContext, ivPhotoBig, item.getThumb());
    }
}
