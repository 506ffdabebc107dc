/*
 * Connects the five view fields of DailySentenceActivity to views found by id, and clears them in
 * unbind. The one-argument constructor searches the activity's decor view, while the other form
 * searches the given root. Utils.findRequiredViewAsType fails on a missing or mistyped view and
 * names the field. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.wellero.sszz.mywalkman.ui.tianxing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class DailySentenceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind, which marks the bindings as cleared.
     */
    private DailySentenceActivity target;

    @UiThread
    public DailySentenceActivity_ViewBinding(DailySentenceActivity target) {
        // The decor view is the root, so ids anywhere in the window's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailySentenceActivity_ViewBinding(DailySentenceActivity target, View source) {
        this.target = target;

        target.mSentenceEnglishTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sentence_english, "field 'mSentenceEnglishTv'", TextView.class);
        target.mSentenceTranslateTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sentence_translate, "field 'mSentenceTranslateTv'", TextView.class);
        target.mDailyIv = Utils.findRequiredViewAsType(source, R.id.iv_daily_img, "field 'mDailyIv'", ImageView.class);
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_daily_sentence_bg, "field 'mBgIv'", ImageView.class);
        target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'mLoadingTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailySentenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the null check.
        this.target = null;

        target.mSentenceEnglishTv = null;
        target.mSentenceTranslateTv = null;
        target.mDailyIv = null;
        target.mBgIv = null;
        target.mLoadingTip = null;
    }
}
