/*
 * Adapts a plain list of OnlinePictureBean to a single item layout. The first row shows a fixed
 * local image captioned as the upload entry, and every other row loads a thumbnail of its
 * coverUrl.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.List;

public class OnlinePictureAdapter extends BaseQuickAdapter<OnlinePictureBean, BaseViewHolder> {

    public OnlinePictureAdapter(@LayoutRes int layoutResId, @Nullable List<OnlinePictureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlinePictureBean item) {
        // Row 0 ignores its item, so the list needs a placeholder element in front of the
        // pictures.
        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.iv_photo, R.mipmap.bg_beauty)
                    .setText(R.id.theme_kind, "上传图片");
        } else {
            LogUtils.loge("图片地址：" + item.coverUrl);
            ImageView imageView = helper.getView(R.id.iv_photo);
            // Uses the same processing suffix as the grid thumbnails in OnlinePictureListAdapter.
            String thumbUrl = item.coverUrl + "!/scale/10/rotate/auto";
            ImageLoaderUtils.displaySmallPhoto(mContext,imageView,thumbUrl);
        }

    }
}
