/*
 * Binds each PhotoGirl into a grid cell by loading its URL with Glide as a bitmap and then
 * resizing the ImageView to the bitmap's pixel size, so each cell takes its own picture's height.
 * The width is limited to half the screen less the margins. A failed load swaps in a random image
 * URL and tries one more time with the same options.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.PhotoGirl;
import com.wellero.sszz.mywalkman.utils.DisplayUtil;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class PicturesListAdapter extends BaseQuickAdapter<PhotoGirl, BaseViewHolder> {
    public PicturesListAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoGirl> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoGirl item) {
        final ImageView imgView = helper.getView(R.id.iv_photo);
        // The theme_kind view is hidden on every bind, so a recycled cell never shows it.
        helper.getView(R.id.theme_kind).setVisibility(View.GONE);

        // This gives two columns of the screen width less four 3dp gaps; if 3dp were 9 px, a 1080
        // px screen would give (1080 − 36) / 2 = 522.
        int imgWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(3f) * 4) / 2;

        // The disk cache keeps the downloaded source data, the placeholder shows while loading,
        // and the error drawable appears when a load fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUrl())
                .apply(new RequestOptions()
                        .centerInside()
                        .placeholder(R.drawable.placeholder_banner)
                        .error(R.mipmap.bg_picture)
                        .priority(Priority.HIGH)
                        .override(imgWidth, Integer.MAX_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.DATA) )
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(new BitmapImageViewTarget(imgView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the item's URL is replaced with a random image and loaded
                        // once more. The retry target does not override onLoadFailed, so a second
                        // failure shows the error drawable with no further retry. The item keeps
                        // the new URL for later binds. Glide refuses a load started inside its
                        // own callback, so the retry is posted to the view.
                        item.setUrl(ImageLoaderUtils.getRandomImg());
                        imgView.post(() -> Glide.with(mContext)
                                .asBitmap()
                                .load(item.getUrl())
                                .apply(new RequestOptions()
                                        .centerInside()
                                        .placeholder(R.drawable.placeholder_banner)
                                        .error(R.mipmap.bg_picture)
                                        .priority(Priority.HIGH)
                                        .override(imgWidth, Integer.MAX_VALUE)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA) )
                                .transition(BitmapTransitionOptions.withCrossFade())
                                .into(new BitmapImageViewTarget(imgView) {
                                    // This handler sizes the view from the retried bitmap the same
                                    // way as the first load's handler.
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        super.onResourceReady(bitmap, transition);
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgView.getLayoutParams();
                                        params.width = bitmap.getWidth();
                                        params.height = bitmap.getHeight();
                                        imgView.setLayoutParams(params);
                                        // isShown also reflects the ancestors, but setVisibility
                                        // changes only this view.
                                        if (!imgView.isShown()) {
                                            imgView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }));
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(bitmap, transition);
                        // The cast requires the ImageView's parent to be a FrameLayout. The view
                        // takes the bitmap's pixel size, no wider than imgWidth.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgView.getLayoutParams();
                        params.width = bitmap.getWidth();
                        params.height = bitmap.getHeight();
                        imgView.setLayoutParams(params);
                        if (!imgView.isShown()) {
                            imgView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
