/*
 * Binds each TxNewsDetail to a news row, showing its title, ctime, description and picture, and
 * opens the item's url in WebViewActivity when the row root is tapped. convert hands all of this
 * to setItemValues.
 */
package com.wellero.sszz.mywalkman.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.TxNewsDetail;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;

import java.util.List;

/**
 * 新闻列表适配器
 */

public class TxNewsAdapter extends BaseQuickAdapter<TxNewsDetail, BaseViewHolder> {

	public TxNewsAdapter(int layoutResId, @Nullable List<TxNewsDetail> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(final BaseViewHolder holder, final TxNewsDetail item) {
		setItemValues(holder, item);
	}

	private void setItemValues(final BaseViewHolder holder, final TxNewsDetail item) {
		String newTitle = item.getTitle();
		if (newTitle == null)
			newTitle = item.getTitle();
		// ctime fills the same time view that other news rows use for ptime.
		String ptime = item.getCtime();
		String digest = item.getDescription();
		String imgSrc = item.getPicUrl();
		// When StringUtils reports the picture URL empty, a random image from ImageLoaderUtils is
		// shown instead, so rows without a picture still show an image.
		if (StringUtils.isEmpty(imgSrc)) {
			imgSrc = ImageLoaderUtils.getRandomImg();
		}
		holder.setText(R.id.news_summary_title_tv, newTitle);
		holder.setText(R.id.news_summary_ptime_tv, ptime);
		holder.setText(R.id.news_summary_digest_tv, digest);
		ImageView photoView = holder.getView(R.id.news_summary_photo_iv);
		ImageLoaderUtils.display(mContext, photoView, imgSrc);
		// Set again on every bind since rows are recycled; the listener captures this item and
		// passes its url and title to WebViewActivity.
		holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.loge("点击了普通条目");
				WebViewActivity.loadUrl( mContext, item.getUrl(), item.getTitle());
		}
		});
	}
}
