/*
 * Shows one theme's stories under a header with the theme's image, name and description, and opens
 * a story's detail screen when a row is tapped. initView reads the theme id from the launching
 * intent, builds the list, shows a dialog and asks the presenter for data. The presenter answers
 * through returnThemeData, stopLoading or showErrorTip. Pull-to-refresh sends the same request
 * again with the stored id. startAction builds the launching intent, putting the id under the same
 * THEME_ID extra key that initView reads.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.ThemeInfoListBean;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseActivity<ThemeChildPresenter,ThemeChildModel> implements ThemeChildContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.news_detail_photo_iv)
    ImageView newsDetailPhotoIv;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_theme_des)
    TextView tv_theme_des;
    /**
     * Backing list given to the adapter at construction; returnThemeData refills this same object
     * in place rather than replacing it.
     */
    private List<ThemeInfoListBean.StoriesBean> mList = new ArrayList<>();
    /**
     * Theme id from the intent, kept so that onRefresh can repeat the first request.
     */
    private int themeId;
    private ThemeInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        setTranslanteBar();
        // A missing THEME_ID extra yields 0, and that 0 is still sent to the presenter as the
        // theme id.
        themeId = getIntent().getIntExtra("THEME_ID",0);
        initAdapter();
        // The dialog shown here is dismissed in stopLoading or showErrorTip; returnThemeData does
        // not dismiss it.
        showDialog();
        mPresenter.getThemeChildData(themeId);
    }

    private void initAdapter() {
        adapter = new ThemeInfoAdapter(R.layout.item_theme_list, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from Lollipop, where it plays the
                // shared-element transition in reverse; older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is mList after
                // returnThemeData has filled it.
                ThemeInfoListBean.StoriesBean bean= (ThemeInfoListBean.StoriesBean) adapter.getData().get(position);
                ZhiHuDetailActivity.starAction(ThemeActivity.this,null,bean.getId(),"");
            }
        });
    }

    @Override
    public void stopLoading() {
        // Stops the swipe spinner only if a pull-to-refresh started it, then dismisses the dialog
        // shown in initView.
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        dismissDialog();
        showSnackbar(msg);
    }

    @Override
    public void returnThemeData(ThemeInfoListBean themeInfo) {
        // A finished refresh stops the spinner here; this method leaves the dialog alone.
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        tv_theme_des.setText(themeInfo.getDescription());
        toolbar.setTitle(themeInfo.getName());
        ImageLoaderUtils.display(mContext,newsDetailPhotoIv,themeInfo.getImage());
        // Clearing and refilling mList keeps the object the adapter was built with, so setNewData
        // receives that same list again.
        mList.clear();
        mList.addAll(themeInfo.getStories());
        adapter.setNewData(mList);
    }

    @Override
    public void onRefresh() {
        // Sends the request again with the stored themeId, so the result arrives through
        // returnThemeData as on first load.
        mPresenter.getThemeChildData(themeId);
    }
    /**
     * From Lollipop on, context is cast to Activity for the scene transition, so callers must pass
     * an Activity there; view is the element the transition starts from.
     */
    public static void startAction(Context context, int themeId, View view) {
        Intent intent = new Intent(context, ThemeActivity.class);
        intent.putExtra("THEME_ID", themeId);
        // From Lollipop the view is shared under the name transition_animation_news_photos, so a
        // view in the opened layout needs the same transition name. Earlier versions scale up from
        // the view's centre: a 200 by 100 view grows from its point (100, 50), with a start size
        // of zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context
                    , view, "transition_animation_news_photos").toBundle());
        } else {
            ContextCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(view
                    , view.getWidth() / 2, view.getHeight() / 2, 0, 0).toBundle());
        }
    }
}
