/*
 * Binds each saved CollBookBean to a bookshelf row: title, last chapter, an update line, a red dot
 * when the book is flagged as updated, and a cover image.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;

import java.util.List;

public class BookShelfAdapter extends BaseQuickAdapter<CollBookBean,BaseViewHolder> {
    public BookShelfAdapter(@LayoutRes int layoutResId, @Nullable List<CollBookBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollBookBean item) {
        helper.setText(R.id.coll_book_tv_name, item.getTitle())
                .setText(R.id.coll_book_tv_chapter,item.getLastChapter());

        TextView updateTime = helper.getView(R.id.coll_book_tv_lately_update);
        // Online books show their updated timestamp, parsed by StringUtils.dateConvert with the
        // pattern yyyy-MM-dd'T'HH:mm:ss and followed by a colon. Local books show the fixed label
        // 阅读进度 instead.
        updateTime.setText(item.getIsLocal()==false ? StringUtils.
                dateConvert(item.getUpdated(), "yyyy-MM-dd'T'HH:mm:ss") + ":" :"阅读进度");

        //红点显示
        helper.setVisible(R.id.coll_book_iv_red_rot, item.getIsUpdate());

        ImageView imageView = helper.getView(R.id.coll_book_iv_cover);
        if (item.getIsLocal()){
            //本地书籍
            ImageLoaderUtils.display(mContext,imageView,R.mipmap.icon_book_default);
        }else {
            // The cover path is appended to a fixed image host with no separator, so the stored
            // path must begin with its own slash.
            ImageLoaderUtils.display(mContext, imageView, "http://statics.zhuishushenqi.com" + item.getCover());

        }

    }
}
