/*
 * Wraps Glide calls for the app's images. Each method starts a request bound to the given context
 * and sets options such as cross-fade, placeholders, disk caching, scaling or cropping. It then
 * loads into an ImageView or a custom target. getRandomImg picks a banner address from a fixed
 * array.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wellero.sszz.mywalkman.global.ConstantRes;

import java.io.File;
import java.util.Random;

/**
 * Glide 4 image loading. Remote URLs follow the host setting through network.HostGlideModule.
 */
public class ImageLoaderUtils {

    private static final int ROUND_CORNER_DP = 6;
    private static final Random sRandom = new Random();

    public static void display(Context context, ImageView imageView, String url) {
        // Cross-fades from whatever the view shows to the remote picture once it arrives.
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void display(Context context, ImageView imageView, File file) {
        // Local files are center-cropped to fill the view.
        Glide.with(context).load(file).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void displayBigPhoto(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the downloaded data and the resized result on disk, so
        // reopening a large photo skips the network and the resize.
        Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public static void displayBigPhoto(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
        // sizeMultiplierOf(0.5f) loads at half the target view's size, which keeps thumbnails
        // small in memory.
        Glide.with(context).load(url).apply(RequestOptions.sizeMultiplierOf(0.5f)).into(imageView);
    }

    public static void displayRoundHornImg(Context context, ImageView imageView, String url) {
        // Converts 6dp to pixels with truncation: density 3 gives 18px and density 0.75 gives 4px.
        // Math.max keeps the radius at least 1, since Glide's RoundedCorners rejects a radius of
        // 0.
        int radius = (int) (ROUND_CORNER_DP * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))))
                .into(imageView);
    }

    public static void displayRoundImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void LoadImage(Context context, String url, Target<Drawable> target) {
        Glide.with(context).load(url).into(target);
    }

    public static String getRandomImg() {
        // BANNERS must not be empty, because nextInt(0) throws.
        return ConstantRes.BANNERS[sRandom.nextInt(ConstantRes.BANNERS.length)];
    }
}
