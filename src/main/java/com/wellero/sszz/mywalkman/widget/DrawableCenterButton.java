/*
 * When there is a left drawable, the text and icon are laid out from the start edge. The canvas is
 * then shifted right by half the leftover width, so the pair sits centred as one block. Without a
 * left drawable, drawing is left to the button as usual.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose left drawable and text are centred together.
 */
public class DrawableCenterButton extends AppCompatButton {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getBounds().width() + getCompoundDrawablePadding();
            // Example: a 300px-wide button with no padding, 100px of text, a 24px icon and an 8px
            // gap gives a 132px block and dx = 84. A block wider than the space is not shifted.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            setGravity(android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL);
            canvas.save();
            canvas.translate(Math.max(0, dx), 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
