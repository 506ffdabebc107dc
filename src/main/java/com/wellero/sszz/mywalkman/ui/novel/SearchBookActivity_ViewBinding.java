/*
 * Binds SearchBookActivity's annotated fields to views found in its layout and connects three
 * clickable views to its onViewClicked handler. Binding happens in the constructor. unbind()
 * clears every field and listener and can run only once.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.ClearEditTextView;
import com.wellero.sszz.mywalkman.widget.TagGroup;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class SearchBookActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, which also marks the binding as
   * cleared.
   */
  private SearchBookActivity target;

  /**
   * The clickable views are kept so unbind() can remove their listeners.
   */
  private View ivSearchBackView;

  private View ivSearchView;

  private View searchBookTvRefreshHotView;

  @UiThread
  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given field and method names when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_book_tv_refresh_hot, "field 'searchBookTvRefreshHot' and method 'onViewClicked'");
    target.searchBookTvRefreshHot = Utils.castView(view, R.id.search_book_tv_refresh_hot, "field 'searchBookTvRefreshHot'", TextView.class);
    searchBookTvRefreshHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTgHot = Utils.findRequiredViewAsType(source, R.id.search_tg_hot, "field 'mTgHot'", TagGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.fl_search_view, "field 'mSearchView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBookActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.inputSearch = null;
    target.ivSearch = null;
    target.searchBookTvRefreshHot = null;
    target.mTgHot = null;
    target.recyclerView = null;
    target.loadedTip = null;
    target.mSearchView = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    searchBookTvRefreshHotView.setOnClickListener(null);
    searchBookTvRefreshHotView = null;
  }
}
