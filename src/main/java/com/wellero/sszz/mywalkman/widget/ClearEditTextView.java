/*
 * Uses the right compound drawable from the layout, or a platform close icon when none is set. The
 * icon appears only while the text is non-empty, by moving it in and out of the right slot.
 * Lifting a finger over that slot empties the text, and the resulting text change hides the icon
 * again.
 */
package com.wellero.sszz.mywalkman.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon on the right while it has text; tapping the icon empties it.
 */
public class ClearEditTextView extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right slot of the left, top, right, bottom compound drawables.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables uses a drawable's bounds as they stand, so they are set to the
            // intrinsic size first.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Hidden at first; any text set during super construction comes before the watcher exists,
        // so it does not show the icon.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the icon is hidden the right slot is null, so a tap in that area falls through to
        // normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int left = getWidth() - getTotalPaddingRight();
            // The hit area runs from where the total right padding begins to the inner edge of the
            // plain padding, which covers the icon and its compound padding.
            if (event.getX() > left && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
