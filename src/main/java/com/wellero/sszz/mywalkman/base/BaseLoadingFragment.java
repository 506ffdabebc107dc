package com.wellero.sszz.mywalkman.base;

import com.wellero.sszz.mywalkman.widget.page_layout.PageLayout;

/**
 * BaseFragment whose content view (getLoadingId) is wrapped in a PageLayout showing
 * loading/empty/error states; the error page's retry shows loading and calls loadData().
 */
public abstract class BaseLoadingFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment<P, M> {
    protected PageLayout mPageLayout;

    /**
     * Id of the view (inside the layout) that the PageLayout covers.
     */
    protected abstract int getLoadingId();

    protected abstract void loadData();

    /**
     * Subclasses call super first, so mPageLayout exists for the rest of their set-up. The view is
     * wrapped only once, because rootView is kept across view recreation.
     */
    @Override
    protected void initView() {
        if (mPageLayout == null) {
            mPageLayout = new PageLayout.Builder(getActivity())
                    .initPage(rootView.findViewById(getLoadingId()))
                    .setOnRetryListener(new PageLayout.OnRetryClickListener() {
                        @Override
                        public void onRetry() {
                            mPageLayout.showLoading();
                            loadData();
                        }
                    })
                    .create();
        }
    }

    @Override
    public void initPresenter() {
        if (mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
    }
}
