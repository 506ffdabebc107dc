/*
 * Binds each jandan picture comment into an item_bored_pic row: author, date and text, a
 * picture-count badge, and the first picture loaded through ImageLoaderUtils. The badge is shown
 * only for itemType 1.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.JdDetailBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.util.List;

/**
 * Jandan picture comments (趣图, 妹子): author, date, text and the first picture. A comment with
 * more than one picture (itemType 1) also shows how many it holds.
 */
public class BoredPicAdapter extends BaseQuickAdapter<JdDetailBean.CommentsBean, BaseViewHolder> {

    public BoredPicAdapter(Context context, @Nullable List<JdDetailBean.CommentsBean> data) {
        super(R.layout.item_bored_pic, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JdDetailBean.CommentsBean item) {
        helper.setText(R.id.tv_bored_author, item.getComment_author())
                .setText(R.id.tv_bored_date, item.getComment_date())
                .setText(R.id.tv_bored_content, item.getText_content());
        View countView = helper.getView(R.id.tv_bored_pic_count);
        // For itemType 1 the badge shows a count such as "3P" for three pictures; any other type
        // sets it to GONE, which is needed because a recycled row may have shown it before.
        if (item.itemType == 1) {
            helper.setText(R.id.tv_bored_pic_count, item.getPics().size() + "P");
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.iv_bored_pic);
        // Only the first picture is loaded; a null or empty list loads nothing.
        if (!ListUtils.isEmpty(item.getPics())) {
            ImageLoaderUtils.display(mContext, imageView, item.getPics().get(0));
        }
    }
}
