/*
 * Fills each list row from a WxHomeBean. Its title, description and ctime go into three text
 * views, and its picUrl is loaded into the thumbnail through ImageLoaderUtils. The caller supplies
 * the row layout, and that layout must contain all four of those view ids.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class WeChatAdapter extends BaseQuickAdapter<WxHomeBean, BaseViewHolder> {

    public WeChatAdapter(@LayoutRes int layoutResId, @Nullable List<WxHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxHomeBean item) {
        helper.setText(R.id.tv_weixin_title, item.getTitle())
                .setText(R.id.tv_weixin_from, item.getDescription())
                .setText(R.id.tv_weixin_time, item.getCtime());
        ImageView imageView = helper.getView(R.id.iv_weixin_thumbnail);
        // The image load uses the application context, not the row's or the screen's context.
        ImageLoaderUtils.display(BaseApplication.getContext(), imageView, item.getPicUrl());
    }
}
