/*
 * Wires the views of UserInfoFragment's layout to that fragment. The constructor looks up each
 * view in the given source by resource id, stores it in a field of the target, and gives six of
 * those views click listeners that all forward to the target's single onViewClicked handler. The
 * view fields below keep the clicked views so that unbind can later detach their listeners. unbind
 * may run only once after construction; it clears the target's fields and this object's
 * references.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private UserInfoFragment target;

  /**
   * Each of these six fields holds one view that got a click listener in the constructor, kept
   * only so unbind can remove that listener.
   */
  private View view2131296433;

  private View view2131296552;

  private View view2131296624;

  private View view2131296625;

  private View view2131296631;

  private View view2131296633;

  /**
   * Must run on the UI thread. Each findRequiredView lookup throws, naming the field or method
   * from its description string, when the id is absent from source, so the layout must contain
   * every id used here.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.user_info_content = Utils.findRequiredViewAsType(source, R.id.user_info_content, "field 'user_info_content'", NestedScrollView.class);
    target.ivUserInfoBg = Utils.findRequiredViewAsType(source, R.id.iv_user_info_bg, "field 'ivUserInfoBg'", ImageView.class);
    target.ivStarTalk = Utils.findRequiredViewAsType(source, R.id.iv_star_talk, "field 'ivStarTalk'", ImageView.class);
    target.redTalkTip = Utils.findRequiredView(source, R.id.red_talk_tip, "field 'redTalkTip'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDes = Utils.findRequiredViewAsType(source, R.id.tv_user_des, "field 'tvUserDes'", TextView.class);
    // headImage is both stored and made clickable: the same looked-up view is cast for the field,
    // kept for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", CircleImageView.class);
    view2131296433 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce has
    // reset, so a fast double tap reaches onViewClicked once; onViewClicked must tell the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_clear_cash, "field 'llUserClearCash' and method 'onViewClicked'");
    target.llUserClearCash = Utils.castView(view, R.id.ll_user_clear_cash, "field 'llUserClearCash'", LinearLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cash_size = Utils.findRequiredViewAsType(source, R.id.tv_cash_size, "field 'tv_cash_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_login_out, "field 'mLoginOutLl' and method 'onViewClicked'");
    target.mLoginOutLl = Utils.castView(view, R.id.ll_setting_login_out, "field 'mLoginOutLl'", LinearLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_setting_update, ll_setting_share and ll_user_tucao rows are bound only for clicks;
    // the target has no field for them, so unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.ll_setting_update, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_share, "method 'onViewClicked'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_tucao, "method 'onViewClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_info_content = null;
    target.ivUserInfoBg = null;
    target.ivStarTalk = null;
    target.redTalkTip = null;
    target.tvUserName = null;
    target.tvUserDes = null;
    target.headImage = null;
    target.llUserClearCash = null;
    target.tv_cash_size = null;
    target.mLoginOutLl = null;

    // Removing the listeners drops the anonymous listeners, which each capture the target
    // fragment.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
