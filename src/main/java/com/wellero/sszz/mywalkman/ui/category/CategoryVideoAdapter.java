/*
 * Binds each VideoData to a row: the title, a play count formatted by StringUtils.formatBigNum,
 * and a rounded image.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;

import java.util.List;

/**
 * 视频列表适配器
 */
public class CategoryVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {



    public CategoryVideoAdapter(int layoutResId, @Nullable List<VideoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // With a null or empty play time, tv_desc is not set, so a recycled row keeps its previous
        // text. Any non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getPlayTime())){
            helper.setText(R.id.tv_desc, StringUtils.formatBigNum(Integer.parseInt(item.getPlayTime())));
        }
        ImageView imageView = helper.getView(R.id.img_book);
        ImageLoaderUtils.displayRoundHornImg(mContext, imageView, item.getImage());
    }


}
