/*
 * ButterKnife binding that fills the activity's four @BindView fields from its layout and clears
 * them again. The one-argument constructor looks the views up under the window's decor view. Each
 * lookup is required and fails when the id is missing or the view has another type. unbind nulls
 * the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.wellero.sszz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnLineMoviePlayActivity_ViewBinding implements Unbinder {
  private OnLineMoviePlayActivity target;

  @UiThread
  public OnLineMoviePlayActivity_ViewBinding(OnLineMoviePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineMoviePlayActivity_ViewBinding(OnLineMoviePlayActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.mVideoBackground = Utils.findRequiredViewAsType(source, R.id.mVideoBackground, "field 'mVideoBackground'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineMoviePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.mVideoBackground = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
