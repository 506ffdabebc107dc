/*
 * Connects a BookDetailActivity to its layout with ButterKnife. The constructor looks up each view
 * by resource id, stores it in the activity's fields, and attaches click listeners to eight of
 * them. unbind() undoes all of that. Every listener forwards to the single
 * target.onViewClicked(v), so the activity tells the sources apart by the clicked view. The eight
 * clickable views are also kept in this object's own fields, because unbind() needs them to detach
 * listeners after the activity's fields are cleared. Binding must happen after the activity's
 * content view is set, and unbind() may run only once.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.DrawableCenterButton;
import com.wellero.sszz.mywalkman.widget.TagGroup;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private BookDetailActivity target;

  /**
   * Kept so unbind() can remove this view's click listener; the seven View fields below exist for
   * the same reason.
   */
  private View btnJoinCollectionView;

  private View btnReadView;

  private View tagGroupView;

  private View tvMoreReviewView;

  private View tvCommunityView;

  private View tvHelpfulYesView;

  private View rlCommunityView;

  private View tvRecommendBookListView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole activity window can be
   * found; the layout must already be set or the required lookups fail.
   */
  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the given
   * description, when the id is absent. castView likewise fails if the view is not of the
   * requested class. So a layout edit that drops or retypes one of these ids breaks the screen at
   * bind time rather than later.
   */
  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast into the activity field
    // and its listener setup.
    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'ivBookCover'", ImageView.class);
    target.tvBookListTitle = Utils.findRequiredViewAsType(source, R.id.tvBookListTitle, "field 'tvBookListTitle'", TextView.class);
    target.tvBookListAuthor = Utils.findRequiredViewAsType(source, R.id.tvBookListAuthor, "field 'tvBookListAuthor'", TextView.class);
    target.tvCatgory = Utils.findRequiredViewAsType(source, R.id.tvCatgory, "field 'tvCatgory'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.tvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.tvLatelyUpdate, "field 'tvLatelyUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnJoinCollection, "field 'btnJoinCollection' and method 'onViewClicked'");
    target.btnJoinCollection = Utils.castView(view, R.id.btnJoinCollection, "field 'btnJoinCollection'", DrawableCenterButton.class);
    btnJoinCollectionView = view;
    // ButterKnife's DebouncingOnClickListener lets only one click through until a re-enable posted
    // to the view's queue runs, so a fast double tap reaches onViewClicked once; all eight
    // clickable views use this same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRead, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btnRead, "field 'btnRead'", DrawableCenterButton.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLatelyFollower = Utils.findRequiredViewAsType(source, R.id.tvLatelyFollower, "field 'tvLatelyFollower'", TextView.class);
    target.tvRetentionRatio = Utils.findRequiredViewAsType(source, R.id.tvRetentionRatio, "field 'tvRetentionRatio'", TextView.class);
    target.tvSerializeWordCount = Utils.findRequiredViewAsType(source, R.id.tvSerializeWordCount, "field 'tvSerializeWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_group, "field 'tagGroup' and method 'onViewClicked'");
    target.tagGroup = Utils.castView(view, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    tagGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvlongIntro = Utils.findRequiredViewAsType(source, R.id.tvlongIntro, "field 'tvlongIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreReview, "field 'tvMoreReview' and method 'onViewClicked'");
    target.tvMoreReview = Utils.castView(view, R.id.tvMoreReview, "field 'tvMoreReview'", TextView.class);
    tvMoreReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHotReview = Utils.findRequiredViewAsType(source, R.id.rvHotReview, "field 'rvHotReview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onViewClicked'");
    target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelpfulYes, "field 'tvHelpfulYes' and method 'onViewClicked'");
    target.tvHelpfulYes = Utils.castView(view, R.id.tvHelpfulYes, "field 'tvHelpfulYes'", TextView.class);
    tvHelpfulYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCommunity, "field 'rlCommunity' and method 'onViewClicked'");
    target.rlCommunity = Utils.castView(view, R.id.rlCommunity, "field 'rlCommunity'", RelativeLayout.class);
    rlCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecommendBookList, "field 'tvRecommendBookList' and method 'onViewClicked'");
    target.tvRecommendBookList = Utils.castView(view, R.id.tvRecommendBookList, "field 'tvRecommendBookList'", TextView.class);
    tvRecommendBookListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRecommendBoookList = Utils.findRequiredViewAsType(source, R.id.rvRecommendBoookList, "field 'rvRecommendBoookList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.ivBookCover = null;
    target.tvBookListTitle = null;
    target.tvBookListAuthor = null;
    target.tvCatgory = null;
    target.tvWordCount = null;
    target.tvLatelyUpdate = null;
    target.btnJoinCollection = null;
    target.btnRead = null;
    target.tvLatelyFollower = null;
    target.tvRetentionRatio = null;
    target.tvSerializeWordCount = null;
    target.tagGroup = null;
    target.tvlongIntro = null;
    target.tvMoreReview = null;
    target.rvHotReview = null;
    target.tvCommunity = null;
    target.tvHelpfulYes = null;
    target.rlCommunity = null;
    target.tvRecommendBookList = null;
    target.rvRecommendBoookList = null;

    // Removing each listener drops from the view the anonymous DebouncingOnClickListener, which
    // holds a reference to the activity.
    btnJoinCollectionView.setOnClickListener(null);
    btnJoinCollectionView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    tagGroupView.setOnClickListener(null);
    tagGroupView = null;
    tvMoreReviewView.setOnClickListener(null);
    tvMoreReviewView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    tvHelpfulYesView.setOnClickListener(null);
    tvHelpfulYesView = null;
    rlCommunityView.setOnClickListener(null);
    rlCommunityView = null;
    tvRecommendBookListView.setOnClickListener(null);
    tvRecommendBookListView = null;
  }
}
