/*
 * Clips the image to the largest circle that fits inside the padded content box, centred in it.
 * The path is rebuilt on every draw, so changes to size or padding take effect. For example, a
 * 100x60 view with no padding is clipped to a circle of radius 30 centred at (50, 30).
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside a circle (avatars).
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused across draws so onDraw does not allocate a new path each time.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        mClipPath.reset();
        mClipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
