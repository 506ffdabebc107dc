/*
 * Binds the reading screen's views to the fields of a ReadActivity and routes clicks on twelve
 * views to the activity's single onViewClicked handler, then undoes all of it in unbind. The
 * constructors look up each view by id under a source view and cast it to the field's type,
 * failing at once if a required view is absent. Each clickable view is also kept in a field of
 * this class so that unbind can later remove its listener. unbind is meant to run once, after
 * binding, when the activity's views are torn down; a second call throws.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.read.PageView;

/**
 * Implements Unbinder so the activity can hold one object and release every binding through a
 * single call.
 */
public class ReadActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ReadActivity target;

    /**
     * Each of these twelve fields holds one clicked view only so that unbind can clear its
     * listener; none is read anywhere else in this class.
     */
    private View view7f09015b;

    private View view7f09032d;

    private View view7f09032b;

    private View view7f09032c;

    private View view7f09032e;

    private View view7f09027c;

    private View view7f09027f;

    private View view7f09027d;

    private View view7f09027b;

    private View view7f090282;

    private View view7f090281;

    private View view7f09027e;
    /**
     * Uses the window's decor view as the search root, so every id must already be in the
     * activity's current layout; running this before the content view is set makes the required
     * lookups fail.
     */
    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the target's fields in a fixed order: display-only views go through
     * findRequiredViewAsType, while clickable ones go through findRequiredView and then castView,
     * so the same View can also get a listener. The quoted description text is put into the
     * exception message when an id is missing or has the wrong type.
     */
    @UiThread
    public ReadActivity_ViewBinding(final ReadActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view between lookup, cast and storing for
        // unbind.
        View view;
        target.rlBookReadRoot = Utils.findRequiredViewAsType(source, R.id.rlBookReadRoot, "field 'rlBookReadRoot'", RelativeLayout.class);
        target.left_recycler= Utils.findRequiredViewAsType(source, R.id.read_recycler, "field 'left_recycler'",RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_toc, "field 'drawerLayout'", DrawerLayout.class);
        target. mLlBottomMenu= Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);

        target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
        // ivBack fills a field and also gets a click handler, so it is fetched untyped, cast for
        // the field, then saved for unbind.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f09015b = view;
        // DebouncingOnClickListener filters out rapid repeat clicks; each accepted click goes to
        // target.onViewClicked with the clicked View, so that method has to tell the twelve
        // sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBookReadTocTitle = Utils.findRequiredViewAsType(source, R.id.tvBookReadTocTitle, "field 'tvBookReadTocTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvBookReadReading, "field 'tvBookReadReading' and method 'onViewClicked'");
        target.tvBookReadReading = Utils.castView(view, R.id.tvBookReadReading, "field 'tvBookReadReading'", TextView.class);
        view7f09032d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBookReadCommunity, "field 'mTvCommunity' and method 'onViewClicked'");
        target.mTvCommunity = Utils.castView(view, R.id.tvBookReadCommunity, "field 'mTvCommunity'", TextView.class);
        view7f09032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBookReadIntroduce, "field 'mTvBrief' and method 'onViewClicked'");
        target.mTvBrief = Utils.castView(view, R.id.tvBookReadIntroduce, "field 'mTvBrief'", TextView.class);
        view7f09032c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBookReadSource, "field 'tvBookReadSource' and method 'onViewClicked'");
        target.tvBookReadSource = Utils.castView(view, R.id.tvBookReadSource, "field 'tvBookReadSource'", TextView.class);
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The top menu container and the download progress label only display state, so they get
        // no listener and no field here.
        target.mTopMenu = Utils.findRequiredViewAsType(source, R.id.llBookReadTop, "field 'mTopMenu'", LinearLayout.class);
        target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadProgress, "field 'tvDownloadProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'mTvCategory' and method 'onViewClicked'");
        target.mTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_night_mode, "field 'mTvNightMode' and method 'onViewClicked'");
        target.mTvNightMode = Utils.castView(view, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_download, "field 'mTvDownload' and method 'onViewClicked'");
        target.mTvDownload = Utils.castView(view, R.id.read_tv_download, "field 'mTvDownload'", TextView.class);
        view7f09027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_book_mark, "field 'mBookMark' and method 'onViewClicked'");
        target.mBookMark = Utils.castView(view, R.id.read_tv_book_mark, "field 'mBookMark'", TextView.class);
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
        target.mTvSetting = Utils.castView(view, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
        view7f090282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seek bar and the page tip are bound without listeners here; any change handling for
        // them has to be attached by the activity.
        target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
        target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
        // The previous and next chapter buttons have no field on the activity: only a listener is
        // bound, and the stored view exists only so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "method 'onViewClicked'");
        view7f090281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "method 'onViewClicked'");
        view7f09027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Releases everything the constructor bound, so the activity no longer holds view references
     * and the views no longer hold listeners that capture the activity. Overrides must call this
     * implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReadActivity target = this.target;
        // A null target means unbind has already run; going on would call methods on the click
        // views that were nulled last time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the cleanup below, so any later call trips the guard above.
        this.target = null;

        // Every field the constructor set on the activity is nulled, including the ones that also
        // have click listeners.
        target.rlBookReadRoot = null;
        target.left_recycler = null;
        target.drawerLayout = null;
        target.mLlBottomMenu = null;
        target.mPvPage = null;
        target.ivBack = null;
        target.tvBookReadTocTitle = null;
        target.tvBookReadReading = null;
        target.mTvCommunity = null;
        target.mTvBrief = null;
        target.tvBookReadSource = null;
        target.mTopMenu = null;
        target.tvDownloadProgress = null;
        target.mTvCategory = null;
        target.mTvNightMode = null;
        target.mTvDownload = null;
        target.mBookMark = null;
        target.mTvSetting = null;
        target.mSbChapterProgress = null;
        target.mTvPageTip = null;

        // The listener is removed before the stored view is dropped, because after that this class
        // no longer has a reference to reach it.
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
        view7f090282.setOnClickListener(null);
        view7f090282 = null;
        view7f090281.setOnClickListener(null);
        view7f090281 = null;
        view7f09027e.setOnClickListener(null);
        view7f09027e = null;


    }
}
