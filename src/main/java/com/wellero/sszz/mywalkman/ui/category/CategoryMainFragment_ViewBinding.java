/*
 * Binds CategoryMainFragment's annotated view fields. The constructor looks up each id in the
 * source view and stores the typed view in the fragment's package-visible field. unbind clears
 * those fields and the target, so that the fragment no longer references its views. The ids and
 * fields listed here must match the @BindView declarations in the fragment.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class CategoryMainFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind call is detected.
   */
  private CategoryMainFragment target;

  @UiThread
  public CategoryMainFragment_ViewBinding(CategoryMainFragment target, View source) {
    this.target = target;

    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_category_tittle, "field 'mTvTittle'", TextView.class);
    target.mCateGoryHeader = Utils.findRequiredViewAsType(source, R.id.layout_category_header, "field 'mCateGoryHeader'", CateGoryHeaderLayout.class);
    target.mJokeLayout = Utils.findRequiredViewAsType(source, R.id.layout_category_joke, "field 'mJokeLayout'", CategoryJokeLayout.class);
    target.mTodayPoetry = Utils.findRequiredViewAsType(source, R.id.tv_today_poetry, "field 'mTodayPoetry'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_category, "field 'mScrollView'", NestedScrollView.class);
    target.mPoetryAuthor = Utils.findRequiredViewAsType(source, R.id.tv_poetry_author, "field 'mPoetryAuthor'", TextView.class);
    target.mPoetryTittle = Utils.findRequiredViewAsType(source, R.id.tv_poetry_tittle, "field 'mPoetryTittle'", TextView.class);
    target.mPoetryAuthorDes = Utils.findRequiredViewAsType(source, R.id.tv_poetry_author_des, "field 'mPoetryAuthorDes'", TextView.class);
    target.mPoetryOriginContent = Utils.findRequiredViewAsType(source, R.id.tv_poetry_origin_content, "field 'mPoetryOriginContent'", TextView.class);
    target.mPoetryTranslate = Utils.findRequiredViewAsType(source, R.id.tv_poetry_translate, "field 'mPoetryTranslate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMainFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding releases the fragment
    // even though each field is then reset one by one.
    this.target = null;

    target.mTvTittle = null;
    target.mCateGoryHeader = null;
    target.mJokeLayout = null;
    target.mTodayPoetry = null;
    target.mScrollView = null;
    target.mPoetryAuthor = null;
    target.mPoetryTittle = null;
    target.mPoetryAuthorDes = null;
    target.mPoetryOriginContent = null;
    target.mPoetryTranslate = null;
  }
}
