/*
 * Text that collapses to MAX_LINES lines behind a toggle when it runs longer, and remembers per
 * list position whether it was expanded. setText shows the text with no line limit and hides the
 * toggle, then, after layout, counts the lines and applies the stored state. A tap on the toggle
 * flips the state of the current position, stores it and applies it.
 */
package com.wellero.sszz.mywalkman.widget.friend_circle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.sszz.R;

/**
 * 可展开的文字：超过 MAX_LINES 行时收起并显示"全文"，点击展开/收起；展开状态按列表位置记住
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_LINES = 6;
    /**
     * Keyed by the position passed to setText; a missing key reads as false, so long text starts
     * collapsed.
     */
    private final SparseBooleanArray mExpanded = new SparseBooleanArray();
    private TextView mContentTv;
    private TextView mToggleTv;
    private int mPosition;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_expandable_text, this);
        mContentTv = findViewById(R.id.expandable_text);
        mToggleTv = findViewById(R.id.expand_collapse);
        mToggleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = !mExpanded.get(mPosition);
                mExpanded.put(mPosition, expanded);
                show(expanded);
            }
        });
    }

    public void setText(CharSequence text, int position) {
        mPosition = position;
        mContentTv.setText(text);
        // The limit is lifted first so the posted check counts every line and not the previous
        // text's six.
        mContentTv.setMaxLines(Integer.MAX_VALUE);
        mToggleTv.setVisibility(GONE);
        // Posted so the check runs after the new text is laid out, since getLineCount depends on
        // that layout.
        mContentTv.post(new Runnable() {
            @Override
            public void run() {
                // At six lines or fewer, the toggle stays hidden and no limit is set.
                if (mContentTv.getLineCount() > MAX_LINES) {
                    mToggleTv.setVisibility(VISIBLE);
                    show(mExpanded.get(mPosition));
                }
            }
        });
    }

    private void show(boolean expanded) {
        mContentTv.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        mToggleTv.setText(expanded ? "收起" : "全文");
    }

    public CharSequence getText() {
        return mContentTv.getText();
    }
}
