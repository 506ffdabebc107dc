/*
 * Fills each row of a recommended book list with a cover image and the list's title, author,
 * description, book count and collector count taken from a BooklistsBean.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.BooklistsBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class RecommendBookListAdapter extends BaseQuickAdapter<BooklistsBean, BaseViewHolder> {
    public RecommendBookListAdapter(@LayoutRes int layoutResId, @Nullable List<BooklistsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BooklistsBean item) {
        //封面
        ImageView ivBookListCover = helper.getView(R.id.ivBookListCover);
        // The bean's cover value is appended to a fixed base address to form the image URL handed
        // to the image loader.
        ImageLoaderUtils.display(mContext, ivBookListCover, "http://statics.zhuishushenqi.com"
                + item.getCover());
        helper.setText(R.id.tvBookListTitle, item.getTitle())
                .setText(R.id.tvBookAuthor, item.getAuthor())
                .setText(R.id.tvBookListDesc, item.getDesc())
                .setText(R.id.tvBookCount, String.format(mContext
                        .getString(R.string.book_detail_recommend_book_list_book_count), item.getBookCount()))
                .setText(R.id.tvCollectorCount, String.format(mContext
                        .getString(R.string.book_detail_recommend_book_list_collector_count), item
                        .getCollectorCount()));
    }
}
