/*
 * Binds the activity's progress bar, web view and toolbar fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set first.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class TucaoActivity_ViewBinding implements Unbinder {
    private TucaoActivity target;

    @UiThread
    public TucaoActivity_ViewBinding(TucaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TucaoActivity_ViewBinding(TucaoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the message.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TucaoActivity target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webview = null;
        target.toolbar = null;
    }
}
