/*
 * Binds VideoDetailFragment's two view fields. The constructor looks up the player and the
 * container by id in the given root view and casts them to their types. unbind nulls both fields
 * and drops the target.
 */
package com.wellero.sszz.mywalkman.ui.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.wellero.sszz.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video_detail, "field 'mVideoPlayer'", JzvdStd.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_detail, "field 'mLayoutContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mLayoutContainer = null;
  }
}
