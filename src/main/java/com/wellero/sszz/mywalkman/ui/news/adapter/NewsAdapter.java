/*
 * Binds each NewsSummary to a row of the given layout, showing its title, time, digest and image,
 * and opens NewsDetailActivity for that item when the row root is tapped.
 */
package com.wellero.sszz.mywalkman.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;
import com.wellero.sszz.mywalkman.ui.news.NewsDetailActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.List;

/**
 * 新闻列表适配器
 */
public class NewsAdapter extends BaseQuickAdapter<NewsSummary, BaseViewHolder> {

	public NewsAdapter(int layoutResId, @Nullable List<NewsSummary> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(final BaseViewHolder holder, final NewsSummary item) {
		// ltitle is preferred; title is used only when ltitle is null, not when it is empty.
		String newTitle = item.getLtitle();
		if (newTitle == null)
			newTitle = item.getTitle();
		String ptime = item.getPtime();
		String digest = item.getDigest();
		String imgSrc = item.getImgsrc();
		holder.setText(R.id.news_summary_title_tv, newTitle);
		holder.setText(R.id.news_summary_ptime_tv, ptime);
		holder.setText(R.id.news_summary_digest_tv, digest);
		ImageView photoView = holder.getView(R.id.news_summary_photo_iv);
		ImageLoaderUtils.display(mContext, photoView, imgSrc);
		// Set on every bind because rows are recycled and the listener captures this row's item;
		// the photo view plus the item's postid and imgsrc are handed to NewsDetailActivity.
		holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.loge("点击了普通条目");
				NewsDetailActivity.startAction(
						mContext, holder.getView(R.id.news_summary_photo_iv), item.getPostid(),item.getImgsrc());
			}
		});
	}
}
