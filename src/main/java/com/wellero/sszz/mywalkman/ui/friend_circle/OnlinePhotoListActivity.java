/*
 * Shows pictures stored in Bmob as a three-column grid grouped under creation-time headers, and
 * lets the user pick local images with Matisse, upload them and record each one as a new Bmob row.
 * The presenter fetches pages on start, on pull-to-refresh and on load-more. Each page comes back
 * through returnOnlinePictures, which either rebuilds or extends mDatas according to the refresh
 * layout's state. mDatas and headerDates are shared between that callback and the click handler,
 * and the first row of mDatas is always the upload header. Tapping a picture opens
 * PicturesDetailActivity with every loaded picture and the tapped one's index.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.google.android.material.snackbar.Snackbar;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.global.Constant;
import com.wellero.sszz.mywalkman.help.GifSizeFilter;
import com.wellero.sszz.mywalkman.help.Glide4Engine;
import com.wellero.sszz.mywalkman.interf.UploadImageListener;
import com.wellero.sszz.mywalkman.manager.UploadImageManager;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnlinePhotoListActivity extends BaseActivity<OnlinePicturePresenter, OnlinePhotoModel> implements View
        .OnClickListener,
        OnlinePhotoContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.m_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
   @BindView(R.id.rv_online_picture)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    private OnlinePictureListAdapter mAdapter;
    private List<OnlinePictureBean> mPictures = new ArrayList<>();
    /**
     * Flat list the adapter draws: the upload header first, then, for each new creation time, a
     * header row followed by the pictures that share that time.
     */
    private List<OnlinePictureSection> mDatas = new ArrayList<>();

    /**
     * Request code for the Matisse picker, matched in onActivityResult.
     */
    private final int OPEN_PHOTO = 222;

    /**
     * Zero-based page index sent to the presenter; refresh resets it and load more advances it.
     */
    private int mPageNum = 0;

    /**
     * Creation times that already have a header in mDatas, so later pages add no second header for
     * a time already shown.
     */
    private Set<String> headerDates = new HashSet<>();

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so that query results can reach
        // returnOnlinePictures.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_picture;
    }

    @Override
    public void initView() {
        initTittle();
        initRefresh();
        // The adapter has to exist before the first page is requested, because
        // returnOnlinePictures hands the data to mAdapter.
        initAdapter();
        //首次获取数据
        mPresenter.getOnlinePictures(mPageNum);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initAdapter() {
        // This header row doubles as the upload button; the click handler treats position 0 as
        // upload, so it must stay first.
        mDatas.add(new OnlinePictureSection(true, "点击上传图片", null));
        mAdapter = new OnlinePictureListAdapter(R.layout.item_picture,R.layout.item_category_common_tittle, mDatas);
        mAdapter.openLoadAnimation();
        mRecyclerView.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    ToastUtils.showCenter("上传图片");
                    openPhoto();
                } else {
                    ToastUtils.showCenter("点击图片");
                    // The adapter's data is mDatas, so this list holds headers and pictures mixed
                    // together.
                    List<OnlinePictureSection> sections = (List<OnlinePictureSection>) adapter.getData();
                    ArrayList<PictureBean> list = new ArrayList<>();
                    // index of the clicked picture once the section headers are left out
                    int index = 0;

                    // Collects every picture row into list, skipping headers, and counts the
                    // picture rows before the tapped position to find the tapped picture's index
                    // in list. Example: rows [upload header, date header, picA, picB] and a tap at
                    // position 3 count only j=2, so index is 1 and points at picB.
                    for (int j = 0; j < sections.size(); j++) {
                        OnlinePictureSection section = sections.get(j);
                        if (section.isHeader) {
                            continue;
                        }
                        if (j < position) {
                            index++;
                        }
                        OnlinePictureBean pictureBean = section.t;
                        PictureBean bean = new PictureBean();
                        // The title comes from FileUtils.getDomain of the URL, and the detail URL
                        // gets a different processing suffix from the one the grid thumbnails use.
                        bean.picTitle = FileUtils.getDomain(pictureBean.coverUrl);
                        bean.picUrl = pictureBean.coverUrl + "!/scale/30/rotate/auto";
                        list.add(bean);
                    }

                    PicturesDetailActivity.startAction(OnlinePhotoListActivity.this,list,index);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result carries nothing to upload.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == OPEN_PHOTO) {
            // Local file paths of the images chosen in the picker.
            List<String> pathList = Matisse.obtainPathResult(data);
            // Uploads the files and, on success, saves the returned strings as picture rows.
            UploadImageManager.getInstance(this).uploadImages(pathList, new UploadImageListener<List<String>>() {
                @Override
                public void onSuccess(List<String> response) {
                    saveImage(response);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    /**
     * Builds one OnlinePictureBean per uploaded string, with an empty folderTittle and the current
     * epoch milliseconds as updateTime text. It inserts them all in one Bmob batch and reports the
     * outcome through Snackbars.
     */
    private void saveImage(List<String> response) {
        List<BmobObject> bmobObjects = new ArrayList<>();
        for (String path : response) {
            OnlinePictureBean bean = new OnlinePictureBean();
            bean.coverUrl = path;
            bean.folderTittle = "";
            bean.updateTime = System.currentTimeMillis() + "";
            bmobObjects.add(bean);
        }

        new BmobBatch().insertBatch(bmobObjects).doBatch(new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> results, BmobException e) {
                // e covers the batch request as a whole; each BatchResult then carries its own
                // error for a single object.
                if (e == null) {
                    for (int i = 0; i < results.size(); i++) {
                        BatchResult result = results.get(i);
                        BmobException ex = result.getError();
                        if (ex == null) {
                            // i is zero-based, so the first object is reported as number 0.
                            Snackbar.make(mToolbar, "第" + i + "个数据批量添加成功：" + result.getCreatedAt() + "," + result
                                    .getObjectId() + "," +
                                    result.getUpdatedAt(), Snackbar.LENGTH_LONG).show();
                        } else {
                            Snackbar.make(mToolbar, "第" + i + "个数据批量添加失败：" + ex.getMessage() + "," + ex.getErrorCode(),
                                    Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Snackbar.make(mToolbar, "失败：" + e.getMessage() + "," + e.getErrorCode(), Snackbar.LENGTH_LONG)
                            .show();
                }
            }

        });

    }

    private void openPhoto() {
        // Opens the Matisse picker for images only, with camera capture through the file provider
        // authority Constant.AUTHORITIES and at most 99 selections. The chosen paths come back to
        // onActivityResult under OPEN_PHOTO. GifSizeFilter gets 320, 320 and 5 * K * K, which is
        // 5,242,880 with Matisse's K of 1024.
        Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                //选中时显示序号
                .countable(true)
                //是否使用照相
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Constant.AUTHORITIES, "test"))
                //选择图片最多数
                .maxSelectable(99)
                //指定过滤器过滤相关照片
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(
                            @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(OPEN_PHOTO);
    }

    private void initTittle() {
        mToolbar.setTitle("网络相册");
        // The toolbar's navigation icon closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void returnOnlinePictures(List<OnlinePictureBean> pictureList) {
        // The layout's state tells a refresh result from a load-more result. The first page,
        // requested by initView, arrives while the layout is neither refreshing nor loading, so it
        // is simply appended after the upload header.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            // a refresh reloads the first page, so the old items are replaced
            mDatas.clear();
            // Re-adding the upload header keeps position 0 as the upload button after the clear.
            mDatas.add(new OnlinePictureSection(true, "点击上传图片", null));
            // Cleared so that creation times seen before the refresh get headers again.
            headerDates.clear();
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }

        for (OnlinePictureBean bean : pictureList) {
            // A header row goes in front of the first picture whose creation time has not been
            // seen yet, and later pictures with the same time join it without a header. Example:
            // times A, A, B give header A, pic, pic, header B, pic. The header row also holds that
            // first picture, and isShowData marks it.
            if (!headerDates.contains(bean.getCreatedAt())) {
                headerDates.add(bean.getCreatedAt());
                bean.isShowData = true;
                mDatas.add(new OnlinePictureSection(true, bean.getCreatedAt(), bean));
                mDatas.add(new OnlinePictureSection(bean));
            } else {
                bean.isShowData = false;
                mDatas.add(new OnlinePictureSection(bean));
            }
        }
        LogUtils.loge("时间：" +
               headerDates.toString());
        // mDatas is passed whole, so the adapter takes the entire list again, not only the new
        // page.
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts again at page 0, and returnOnlinePictures then replaces the list.
        mPageNum = 0;
        mPresenter.getOnlinePictures(mPageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more asks for the next page, which returnOnlinePictures appends.
        mPageNum++;
        mPresenter.getOnlinePictures(mPageNum);
    }
}
