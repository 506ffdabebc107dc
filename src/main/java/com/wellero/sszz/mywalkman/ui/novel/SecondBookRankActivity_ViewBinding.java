/*
 * Binds the activity's toolbar, rank indicator and rank view pager from a view tree into its
 * fields, and clears those fields again on unbind.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.RVPIndicator;

public class SecondBookRankActivity_ViewBinding implements Unbinder {
  private SecondBookRankActivity target;

  @UiThread
  public SecondBookRankActivity_ViewBinding(SecondBookRankActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondBookRankActivity_ViewBinding(SecondBookRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // surfaces here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.indicatorRank = Utils.findRequiredViewAsType(source, R.id.indicator_rank, "field 'indicatorRank'", RVPIndicator.class);
    target.viewpagerRank = Utils.findRequiredViewAsType(source, R.id.viewpager_rank, "field 'viewpagerRank'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondBookRankActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.indicatorRank = null;
    target.viewpagerRank = null;
  }
}
