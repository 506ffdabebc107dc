/*
 * Binds the activity's six view fields by looking up each id in a source view, which defaults to
 * the window's decor view. Each lookup requires the view to exist with the stated type. unbind
 * sets those fields back to null and clears its link to the activity, so it can run only once.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.PullBackLayout;

public class PicturesDetailActivity_ViewBinding implements Unbinder {
  private PicturesDetailActivity target;

  @UiThread
  public PicturesDetailActivity_ViewBinding(PicturesDetailActivity target) {
    // The decor view is the source, so the views are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailActivity_ViewBinding(PicturesDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.pull_back_layout, "field 'pullBackLayout'", PullBackLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_picture_detail, "field 'mViewPager'", ViewPager.class);
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.tv_page_text, "field 'mPageText'", TextView.class);
    target.mSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_save_big_image, "field 'mSaveImg'", TextView.class);
    target.mSetWallpaperTv = Utils.findRequiredViewAsType(source, R.id.tv_set_wallpaper, "field 'mSetWallpaperTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pullBackLayout = null;
    target.mViewPager = null;
    target.mPageText = null;
    target.mSaveImg = null;
    target.mSetWallpaperTv = null;
  }
}
