/*
 * Connects the six view fields of DailyDialogueActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any root it is given. Utils.findRequiredViewAsType fails when an id
 * is missing or has the wrong type, and names the field in the message. unbind may run once: it
 * nulls the stored target first, so a second call throws IllegalStateException.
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

public class DailyDialogueActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private DailyDialogueActivity target;

    @UiThread
    public DailyDialogueActivity_ViewBinding(DailyDialogueActivity target) {
        // The decor view is used as root so that ids anywhere in the window's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyDialogueActivity_ViewBinding(DailyDialogueActivity target, View source) {
        this.target = target;

        target.mSentenceEnglishTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sentence_english, "field 'mSentenceEnglishTv'", TextView.class);
        target.mSentenceTranslateTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sentence_translate, "field 'mSentenceTranslateTv'", TextView.class);
        target.mDailyIv = Utils.findRequiredViewAsType(source, R.id.iv_daily_img, "field 'mDailyIv'", ImageView.class);
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_daily_sentence_bg, "field 'mBgIv'", ImageView.class);
        target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'mLoadingTip'", LoadingTip.class);
        target.mFromTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sentence_from, "field 'mFromTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyDialogueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the null
        // check.
        this.target = null;

        target.mSentenceEnglishTv = null;
        target.mSentenceTranslateTv = null;
        target.mDailyIv = null;
        target.mBgIv = null;
        target.mLoadingTip = null;
        target.mFromTv = null;
    }
}
