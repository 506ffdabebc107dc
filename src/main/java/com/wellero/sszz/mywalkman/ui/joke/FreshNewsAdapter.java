/*
 * Binds jandan recent posts into item_fresh_news rows: title, excerpt, author and a rounded
 * thumbnail. A tap opens the post in ZhiHuDetailActivity with the post id and the post object,
 * passing null or empty values for the other arguments.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.util.List;

/**
 * Jandan recent posts: thumbnail, title, author and excerpt. A tap opens the post in
 * ZhiHuDetailActivity's jandan branch, which loads the body by the post id.
 */
public class FreshNewsAdapter extends BaseQuickAdapter<FreshNewsBean.PostsBean, BaseViewHolder> {

    public FreshNewsAdapter(Context context, @Nullable List<FreshNewsBean.PostsBean> data) {
        super(R.layout.item_fresh_news, data);
        mContext = context;
        // Registered once in the constructor; position indexes the adapter's current data, so the
        // tapped row maps to its PostsBean.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreshNewsBean.PostsBean post = (FreshNewsBean.PostsBean) adapter.getData().get(position);
                ZhiHuDetailActivity.starAction(mContext, null, post.getId(), "", post, "");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FreshNewsBean.PostsBean item) {
        // A post with no author shows an empty author name instead of throwing.
        helper.setText(R.id.tv_fresh_news_title, item.getTitle())
                .setText(R.id.tv_fresh_news_excerpt, item.getExcerpt())
                .setText(R.id.tv_fresh_news_author, item.getAuthor() == null ? "" : item.getAuthor().getName());
        ImageView imageView = helper.getView(R.id.iv_fresh_news);
        // Only the first thumb_c entry is used; a post with no custom_fields or no thumbnails
        // loads no image.
        if (item.getCustom_fields() != null && !ListUtils.isEmpty(item.getCustom_fields().getThumb_c())) {
            ImageLoaderUtils.displayRoundHornImg(mContext, imageView, item.getCustom_fields().getThumb_c().get(0));
        }
    }
}
