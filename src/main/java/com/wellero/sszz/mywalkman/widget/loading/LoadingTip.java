/*
 * Shows one of three states over content — loading, error with reload, empty — or hides itself, as
 * chosen by setLoadingTip. It inflates layout_loading_tip into itself, starts hidden, and passes
 * reload-button taps to the OnReloadListener set at the time of the tap. Each state sets the
 * visibility of the progress bar, image, button and text afresh, so states can follow each other
 * in any order.
 */
package com.wellero.sszz.mywalkman.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellero.sszz.R;

/**
 * Full-area state view placed over a list: a progress bar while loading, an error picture with
 * a reload button, or an empty picture. FINISH hides it.
 */
public class LoadingTip extends LinearLayout {
    private ProgressBar mProgress;
    private ImageView mImage;
    private TextView mText;
    private Button mReload;
    /**
     * Read on each tap; while it is null, reload taps do nothing.
     */
    private OnReloadListener onReloadListener;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_loading_tip, this);
        mProgress = findViewById(R.id.loading_tip_progress);
        mImage = findViewById(R.id.loading_tip_img);
        mText = findViewById(R.id.loading_tip_text);
        mReload = findViewById(R.id.loading_tip_reload);
        mReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
        // Stays hidden until a state other than FINISH is set.
        setVisibility(GONE);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void setLoadingTip(LoadStatus loadStatus) {
        // A null status throws NullPointerException here, as Java's switch on an enum does.
        switch (loadStatus) {
            case LOADING:
                setVisibility(VISIBLE);
                mProgress.setVisibility(VISIBLE);
                mImage.setVisibility(GONE);
                mReload.setVisibility(GONE);
                mText.setText(R.string.loading_tip_loading);
                break;
            case ERROR:
                setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mImage.setVisibility(VISIBLE);
                // The image is set on each call because the error and empty states share one
                // ImageView.
                mImage.setImageResource(R.drawable.loading_tip_error);
                // Only the error state offers reload.
                mReload.setVisibility(VISIBLE);
                mText.setText(R.string.loading_tip_error);
                break;
            case EMPTY:
                setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mImage.setVisibility(VISIBLE);
                mImage.setImageResource(R.drawable.loading_tip_empty);
                mReload.setVisibility(GONE);
                mText.setText(R.string.loading_tip_empty);
                break;
            case FINISH:
            default:
                // Only the whole tip is hidden; its children keep the last state's visibility
                // until the next state call resets them.
                setVisibility(GONE);
                break;
        }
    }
}
