/*
 * Wraps a content view in a FrameLayout that holds it along with loading, empty, error and
 * optional custom pages, one of them visible at a time. Builder.initPage puts the frame into the
 * target's slot in its parent. create inflates and adds the standard pages, links the error page's
 * retry button to the listener, and shows the content. The show methods pass one page to show,
 * which makes that page visible and hides every other non-null page.
 */
package com.wellero.sszz.mywalkman.widget.page_layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellero.sszz.R;

/**
 * Takes the place of a content view in its parent and lays loading, empty, error and custom
 * pages over it. hide() shows the content again. Built with PageLayout.Builder.
 */
public class PageLayout extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetry();
    }

    /**
     * Set by initPage; if create runs without it, hide() hides every page.
     */
    private View mContent;
    private View mLoading;
    private View mEmpty;
    private View mError;
    private View mCustom;
    private OnRetryClickListener mOnRetryClickListener;

    public PageLayout(Context context) {
        super(context);
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showError() {
        show(mError);
    }

    /**
     * With no custom view set, mCustom is null, so this hides every page.
     */
    public void showCustom() {
        show(mCustom);
    }

    /**
     * Shows the content and no state page.
     */
    public void hide() {
        show(mContent);
    }

    private void show(View page) {
        // The array is built on each call, so it always holds the current page fields.
        View[] pages = {mContent, mLoading, mEmpty, mError, mCustom};
        for (View v : pages) {
            if (v != null) {
                v.setVisibility(v == page ? VISIBLE : GONE);
            }
        }
    }

    public static class Builder {
        private final PageLayout mPageLayout;
        private final LayoutInflater mInflater;

        public Builder(Context context) {
            mPageLayout = new PageLayout(context);
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Puts the PageLayout where target is (same parent, index and layout params) and moves
         * target inside it.
         */
        public Builder initPage(View target) {
            mPageLayout.mContent = target;
            // A target without a parent is only moved into the frame, which is left unattached.
            ViewGroup parent = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            if (parent != null) {
                int index = parent.indexOfChild(target);
                parent.removeView(target);
                // The frame takes the target's index and layout params, so siblings keep their
                // order and the parent lays out the frame as it did the target.
                parent.addView(mPageLayout, index, lp);
            }
            // Inside the frame, the target fills it; its old params stay with the frame.
            mPageLayout.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return this;
        }

        public Builder setCustomView(View view) {
            mPageLayout.mCustom = view;
            return this;
        }

        public Builder setOnRetryListener(OnRetryClickListener listener) {
            mPageLayout.mOnRetryClickListener = listener;
            return this;
        }

        public PageLayout create() {
            final PageLayout page = mPageLayout;
            // Inflated against the frame without attaching, so their root layout params are built
            // for a FrameLayout.
            page.mLoading = mInflater.inflate(R.layout.layout_page_loading, page, false);
            page.mEmpty = mInflater.inflate(R.layout.layout_page_empty, page, false);
            page.mError = mInflater.inflate(R.layout.layout_page_error, page, false);
            // The listener is read at tap time, so one set through the builder after create still
            // receives retries.
            page.mError.findViewById(R.id.page_error_retry).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page.mOnRetryClickListener != null) {
                        page.mOnRetryClickListener.onRetry();
                    }
                }
            });
            // Added after the content, so the state pages draw above it.
            page.addView(page.mLoading);
            page.addView(page.mEmpty);
            page.addView(page.mError);
            if (page.mCustom != null) {
                page.addView(page.mCustom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            // Starts on the content with every state page gone.
            page.hide();
            return page;
        }
    }
}
