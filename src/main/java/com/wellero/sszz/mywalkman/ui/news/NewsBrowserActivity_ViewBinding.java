/*
 * Looks up the progress bar, WebView and toolbar by id and assigns them to NewsBrowserActivity's
 * fields, then nulls the same fields on unbind. The two-argument constructor does the lookup work.
 * The one-argument form passes the window's decor view as the place to search.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class NewsBrowserActivity_ViewBinding implements Unbinder {
  private NewsBrowserActivity target;

  @UiThread
  public NewsBrowserActivity_ViewBinding(NewsBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsBrowserActivity_ViewBinding(NewsBrowserActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist, so a missing id or a wrong type fails at bind time
    // with the field name in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webview = null;
    target.toolbar = null;
  }
}
