/*
 * Binds each story of a theme to a list row, setting the row's title and loading the first entry
 * of the story's images into the thumbnail view through ImageLoaderUtils.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.ThemeInfoListBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class ThemeInfoAdapter extends BaseQuickAdapter<ThemeInfoListBean.StoriesBean, BaseViewHolder> {


    public ThemeInfoAdapter(@LayoutRes int layoutResId, @Nullable List<ThemeInfoListBean.StoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeInfoListBean.StoriesBean item) {
        helper.setText(R.id.tv_weixin_title, item.getTitle());
        ImageView iv_photo = helper.getView(R.id.iv_weixin_thumbnail);
        // An image is loaded only when the story has an images list. A null first entry is passed
        // to the loader as an empty string rather than as null.
        if (item.getImages()!=null){
            ImageLoaderUtils.display(mContext, iv_photo,item.getImages().get(0) == null ? "":item.getImages().get(0));
        }
    }
}
