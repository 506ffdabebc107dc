/*
 * Binds book ranking sections to a sectioned list. Header items show the section title, and
 * ordinary items show a book's title and its cover image.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.BooRankSection;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class BookCityAdapter extends BaseSectionQuickAdapter<BooRankSection, BaseViewHolder> {

    public BookCityAdapter(int layoutResId, int sectionHeadResId, List<BooRankSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BooRankSection item) {
        // Header rows read only the section's header text; the wrapped book in t is not used here.
        helper.setText(R.id.tv_book_rank_head,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BooRankSection item) {
        helper.setText(R.id.tv_book_rank,item.t.getTitle());
        ImageView cover = helper.getView(R.id.iv_book_rank);
        // The bean's cover field holds only a path, which is appended to a fixed image host to
        // form the full address passed to the image loader.
        ImageLoaderUtils.display(mContext, cover, "http://statics.zhuishushenqi.com"+item.t.getCover());

    }
}
