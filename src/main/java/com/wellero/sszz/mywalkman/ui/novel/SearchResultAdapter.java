/*
 * Renders one book search result per row: the cover image loaded from the statics host, the title,
 * and a brief line formatted from a string resource.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.SearchBookBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchBookBean.BooksBean, BaseViewHolder> {
    public SearchResultAdapter(@LayoutRes int layoutResId, @Nullable List<SearchBookBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBookBean.BooksBean item) {
        ImageView imageView = helper.getView(R.id.search_book_iv_cover);
        // The book's cover path is appended to the statics host to form the image URL.
        ImageLoaderUtils.display(mContext, imageView, "http://statics.zhuishushenqi.com" + item.getCover());
        // The brief takes three format arguments in this order: follower count, retention ratio,
        // author.
        helper.setText(R.id.search_book_tv_name, item.getTitle())
                .setText(R.id.search_book_tv_brief, mContext.getString(R.string.nb_search_book_brief, item.getLatelyFollower(),
                        item.getRetentionRatio(), item.getAuthor()));

    }
}
