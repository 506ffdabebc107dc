/*
 * Binds a NewsPhotoDetailActivity to its layout. It finds the toolbar, the photo pager and the
 * caption by id under a root view and stores them in the activity's fields, and unbind clears them
 * again. Each lookup throws if its id is missing, and a second unbind throws.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.ViewPagerFixed;

public class NewsPhotoDetailActivity_ViewBinding implements Unbinder {
  private NewsPhotoDetailActivity target;

  @UiThread
  public NewsPhotoDetailActivity_ViewBinding(NewsPhotoDetailActivity target) {
    // When no root is given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPhotoDetailActivity_ViewBinding(NewsPhotoDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPagerFixed = Utils.findRequiredViewAsType(source, R.id.viewpager_photo, "field 'viewPagerFixed'", ViewPagerFixed.class);
    target.photoDes = Utils.findRequiredViewAsType(source, R.id.photo_detail_title_tv, "field 'photoDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPagerFixed = null;
    target.photoDes = null;
  }
}
