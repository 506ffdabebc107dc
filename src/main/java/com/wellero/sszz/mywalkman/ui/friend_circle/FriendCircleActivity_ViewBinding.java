/*
 * Connects FriendCircleActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the publish and online-photo views to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. The two clickable views are kept
 * in fields so that unbind can detach their listeners; unbind clears every bound field and may run
 * only once.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.friend_circle.EmojiPanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendCircleActivity_ViewBinding implements Unbinder {
  private FriendCircleActivity target;

  private View publishDynamicView;

  private View onlinePhotoView;

  @UiThread
  public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendCircleActivity_ViewBinding(final FriendCircleActivity target, View source) {
    this.target = target;

    // The findRequiredView variants throw when the id is missing or the view has the wrong type;
    // the quoted text names the field or method for that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_friend_publish_dynamic_tv, "field 'mPublishTv' and method 'onViewClicked'");
    target.mPublishTv = Utils.castView(view, R.id.m_friend_publish_dynamic_tv, "field 'mPublishTv'", TextView.class);
    publishDynamicView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts the publish screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_friend_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputCommentLayout = Utils.findRequiredViewAsType(source, R.id.emoji_panel_view, "field 'mInputCommentLayout'", EmojiPanelView.class);
    view = Utils.findRequiredView(source, R.id.m_friend_online_photo, "field 'mOnlinePhoto' and method 'onViewClicked'");
    target.mOnlinePhoto = Utils.castView(view, R.id.m_friend_online_photo, "field 'mOnlinePhoto'", TextView.class);
    onlinePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackClick = Utils.findRequiredViewAsType(source, R.id.id_back, "field 'mBackClick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mPublishTv = null;
    target.mRecyclerView = null;
    target.mInputCommentLayout = null;
    target.mOnlinePhoto = null;
    target.mBackClick = null;

    publishDynamicView.setOnClickListener(null);
    publishDynamicView = null;
    onlinePhotoView.setOnClickListener(null);
    onlinePhotoView = null;
  }
}
