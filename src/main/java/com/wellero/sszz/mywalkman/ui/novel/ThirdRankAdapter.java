/*
 * Fills one book row of a ranking list with title, author and category, short intro, a follower
 * and retention line, and a cover image. The adapter base calls convert once for each visible row.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.BooksBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class ThirdRankAdapter extends BaseQuickAdapter<BooksBean, BaseViewHolder> {
    public ThirdRankAdapter(@LayoutRes int layoutResId, @Nullable List<BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BooksBean item) {
        // A missing author or category becomes the placeholder 未知. For example, author "A" with a
        // null category gives "A | 未知", and a null author with category "B" gives "未知 | B".
        helper.setText(R.id.tvSubCateTitle, item.getTitle())
                .setText(R.id.tvSubCateAuthor, (item.getAuthor() == null ? ("未知" + " | ") : (item.getAuthor() + " | ")) + (item.getMajorCate() != null ? item.getMajorCate() : "未知"))
                .setText(R.id.tvSubCateShort, item.getShortIntro())
                .setText(R.id.tvSubCateMsg, String.format(mContext.getResources().getString(R.string.category_book_msg), item.getLatelyFollower(), TextUtils.isEmpty(item.getRetentionRatio()) ? "0" : item.getRetentionRatio()));
        ImageView ivSubCateCover = helper.getView(R.id.ivSubCateCover);
        // The cover is a relative path that gets a fixed image host prefix. When the path is null
        // or empty, no image load is started.
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoaderUtils.display(mContext, ivSubCateCover, "http://statics.zhuishushenqi.com" + item.getCover());
        }
    }
}
