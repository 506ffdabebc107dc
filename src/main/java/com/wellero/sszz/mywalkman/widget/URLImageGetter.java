/*
 * Supplies drawables for Html.fromHtml image tags and loads each source with Glide. getDrawable
 * returns a UrlDrawable at once, as wide as the TextView's text area and half as high, and drawing
 * a grey placeholder. When the bitmap arrives, the callback resizes the wrapper to the bitmap's
 * aspect ratio at that width and swaps in the bitmap. It then resets the TextView's text so the
 * image spans lay out again.
 */
package com.wellero.sszz.mywalkman.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter for Html.fromHtml: each &lt;img&gt; starts as a grey placeholder and is replaced by
 * the picture (scaled to the TextView's width) once Glide has loaded it.
 */
public class URLImageGetter implements Html.ImageGetter {
    private final TextView mTextView;
    private final String mBody;
    private final int mPicTotal;

    public URLImageGetter(TextView textView, String body, int picTotal) {
        this.mTextView = textView;
        this.mBody = body;
        this.mPicTotal = picTotal;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        // Text width is the view width less horizontal padding, floored at 1 so the bounds stay
        // positive before the view has been laid out.
        int width = Math.max(1, mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight());
        urlDrawable.setBounds(0, 0, width, width / 2);
        // Glide is given the application context, so the request is not bound to an activity's
        // lifecycle.
        Glide.with(mTextView.getContext().getApplicationContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int textWidth = Math.max(1, mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight());
                // Height is scaled by the same factor as width. Example: an 800×600 bitmap in a
                // 400 px text width gives a factor of 0.5 and a height of 300.
                int height = (int) (resource.getHeight() * (textWidth / (float) resource.getWidth()));
                BitmapDrawable drawable = new BitmapDrawable(mTextView.getResources(), resource);
                drawable.setBounds(0, 0, textWidth, height);
                urlDrawable.setBounds(0, 0, textWidth, height);
                urlDrawable.drawable = drawable;
                // Setting the same text again makes the TextView lay out anew, so the span takes
                // up the wrapper's new bounds.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Light grey placeholder, drawn until onResourceReady puts the bitmap drawable in its
         * place.
         */
        Drawable drawable = new ColorDrawable(0xFFEEEEEE);

        @SuppressWarnings("deprecation")
        UrlDrawable() {
            super();
        }

        @Override
        public void draw(Canvas canvas) {
            // Bounds are copied on every draw, so the inner drawable follows any later setBounds
            // on the wrapper.
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }
    }
}
