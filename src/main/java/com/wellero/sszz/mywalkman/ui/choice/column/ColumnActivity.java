/*
 * Shows the stories of one column. It reads the column from the launching intent, shows its
 * thumbnail in the collapsing header and asks the presenter for the column's story list. The list
 * comes back through returnColumnChildList and fills a RecyclerView. Pull-to-refresh repeats the
 * same request, and stopLoading or showErrorTip end the loading states. Tapping a story opens
 * ZhiHuDetailActivity with the row thumbnail as a shared element, and startAction is the launcher
 * that writes the intent extra initView reads.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.ui.choice.ZhiHuDetailActivity;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ColumnActivity extends BaseActivity<ColumnPresenter, ColumnModel> implements ColumnContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.news_detail_photo_iv)
    ImageView newsDetailPhotoIv;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.tv_theme_des)
    TextView tvThemeDes;

    /**
     * Backing list shared with the adapter; item clicks index into it, so it must stay the list
     * the adapter displays.
     */
    private List<ColumnDetailListBean.StoriesBean> mList = new ArrayList<>();
    private ColumnChildAdapter mAdapter;
    /**
     * Id sent to the presenter on the first load and on every refresh; it stays 0 when neither
     * intent extra supplies one.
     */
    private int columnId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and the model it requests data through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setTranslanteBar();
        // A parcelable COLUMN_DATA, as sent by startAction, takes priority; otherwise the int
        // COLUMN_ID extra is used, defaulting to 0.
        ColumnListBean.DataBean columnData = getIntent().getParcelableExtra("COLUMN_DATA");
        if (null != columnData) {
            columnId = columnData.getId();
        } else {
            columnId = getIntent().getIntExtra("COLUMN_ID", 0);
        }
        // The header image loads only when the full column object arrived with a non-empty
        // thumbnail; a launch by id alone leaves it unset.
        if (null != columnData && !TextUtils.isEmpty(columnData.getThumbnail())) {
            ImageLoaderUtils.display(this, newsDetailPhotoIv, columnData.getThumbnail());
        }
        // The adapter is built before the request so the result callback has an adapter to fill.
        initAdapter();
        getData();
    }

    @Override
    public void returnColumnList(ColumnListBean columnListBean) {

    }

    private void getData() {
        // The dialog is dismissed again in stopLoading or showErrorTip.
        showDialog();
        mPresenter.getColumnChildList(columnId);
    }

    private void initAdapter() {
        mAdapter = new ColumnChildAdapter(R.layout.item_theme_list, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView imageView = view.findViewById(R.id.iv_weixin_thumbnail);
                // The tapped row's thumbnail view is passed for the shared-element transition,
                // together with that story's id.
                ZhiHuDetailActivity.starAction(ColumnActivity.this, imageView, mList.get(position).getId(), "");
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Lollipop and later this plays the shared-element transition in reverse before
                // closing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * context must be an Activity, because it is cast for the scene transition on Lollipop and
     * later.
     */
    public static void startAction(Context context, ColumnListBean.DataBean columnData, View view) {
        Intent intent = new Intent(context, ColumnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("COLUMN_DATA", columnData);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name has to match the transitionName of the shared view in this
            // activity's layout, or the header animation does not run.
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,
                    "transition_animation_news_photos").toBundle());
        } else {
            // Older versions scale up from the view's centre instead: a 200×100 view starts the
            // animation at offset (100, 50) with zero size.
            ContextCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(view, view
                    .getWidth() / 2, view.getHeight() / 2, 0, 0).toBundle());
        }
    }

    @Override
    public void stopLoading() {
        dismissDialog();
        // The refreshing check limits the reset to pull-to-refresh loads; the null check covers a
        // call made after the views are unbound.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        dismissDialog();
        showSnackbar(msg);
    }

    @Override
    public void returnColumnChildList(ColumnDetailListBean columnDetailListBean) {
        // Reassigning mList keeps item clicks aligned with the new data handed to the adapter.
        mList = columnDetailListBean.getStories();
        toolbar.setTitle(columnDetailListBean.getName());
        mAdapter.setNewData(columnDetailListBean.getStories());
    }

    @Override
    public void onRefresh() {
        // Unlike getData, this shows no dialog; the swipe spinner is the only indicator until
        // stopLoading.
        mPresenter.getColumnChildList(columnId);
    }
}
