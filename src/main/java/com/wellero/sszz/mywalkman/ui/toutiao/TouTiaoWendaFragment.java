/*
 * Shows the fixed test_activity_main layout through BaseFragment; initView and initPresenter do
 * nothing.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.os.Bundle;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;

/**
 * 头条问答
 */
public class TouTiaoWendaFragment extends BaseFragment {



    /**
     * Always attaches an empty argument Bundle, so getArguments is non-null after creation.
     */
    public static TouTiaoWendaFragment newInstance() {
        Bundle args = new Bundle();
        TouTiaoWendaFragment fragment = new TouTiaoWendaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_activity_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }
}
