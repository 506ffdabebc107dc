// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Plain header/footer view: one centred line of text that follows the layout's state.
 */
public abstract class InternalAbstract extends LinearLayout implements RefreshInternal {
    protected final TextView mTitleText;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    protected InternalAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        CharSequence text = textFor(newState);
        if (text != null) {
            mTitleText.setText(text);
        }
    }

    /** The text for a state, or null to keep the current one. */
    protected abstract CharSequence textFor(RefreshState state);
}
