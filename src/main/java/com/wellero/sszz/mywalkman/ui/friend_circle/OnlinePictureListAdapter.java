/*
 * Section adapter for the picture grid. Header rows show their title text, and picture rows load a
 * thumbnail of coverUrl with a fixed processing suffix. The adapter chooses the header or the item
 * layout from each section's isHeader flag.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class OnlinePictureListAdapter extends BaseSectionQuickAdapter<OnlinePictureSection,BaseViewHolder> {
    public OnlinePictureListAdapter(int layoutResId, int sectionHeadResId, List<OnlinePictureSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OnlinePictureSection item) {

        helper.setText(R.id.tv_title_type, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, OnlinePictureSection item) {
        // convert only receives non-header sections, whose t is the picture.
        OnlinePictureBean picture = item.t;
        ImageView imageView = helper.getView(R.id.iv_photo);
        ImageLoaderUtils.display(mContext,imageView,picture.coverUrl + "!/scale/10/rotate/auto" );
    }
}
