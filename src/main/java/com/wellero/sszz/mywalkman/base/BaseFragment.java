package com.wellero.sszz.mywalkman.base;

/**
 * Base of the MVP fragments. The whole contract (root view kept across view recreation,
 * ButterKnife binding, presenter/model from the generic arguments, initPresenter() then
 * initView(), onFragmentVisibleChange for pager pages, permissions, dialog, snackbar, loading
 * tip) is written out in CommonBaseFragment, which sits on the project's fragmentation
 * SupportFragment (_mActivity, start, pop, popChild, onSupportVisible, onBackPressedSupport).
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends CommonBaseFragment<P, M> {
}
