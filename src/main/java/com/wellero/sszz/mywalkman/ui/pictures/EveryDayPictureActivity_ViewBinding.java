/*
 * Connects the three ButterKnife-annotated fields of EveryDayPictureActivity to views in its
 * layout and releases them again. The one-argument constructor searches the activity's decor view.
 * The two-argument one looks up each id in the given view and fails if a view is missing or has
 * the wrong type. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class EveryDayPictureActivity_ViewBinding implements Unbinder {
  private EveryDayPictureActivity target;

  @UiThread
  public EveryDayPictureActivity_ViewBinding(EveryDayPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayPictureActivity_ViewBinding(EveryDayPictureActivity target, View source) {
    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.iv_everyday_pic, "field 'mPicIv'", ImageView.class);
    target.mSaveImage = Utils.findRequiredViewAsType(source, R.id.tv_save_big_image, "field 'mSaveImage'", TextView.class);
    target.mSetWallpaperTv = Utils.findRequiredViewAsType(source, R.id.tv_set_wallpaper, "field 'mSetWallpaperTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mSaveImage = null;
    target.mSetWallpaperTv = null;
  }
}
