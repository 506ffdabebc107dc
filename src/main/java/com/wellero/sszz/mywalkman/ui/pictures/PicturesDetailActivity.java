/*
 * A full-screen pager shows the pictures passed in the launching intent, opens at a chosen index
 * and keeps mCurrentPosition on the visible page, so save and wallpaper act on that picture.
 * initView runs setup in a fixed order, reading the intent list before the adapter and page
 * counter use it. A PullBackLayout drag fades the black background and hides the toolbar, and a
 * completed pull or a photo tap closes the screen. Saving passes a network check and a
 * storage-permission request through EasyPermissions, while the wallpaper action stores the bitmap
 * in the media store and hands its URI to another app.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.network.NetworkUtil;
import com.wellero.sszz.mywalkman.theme.StatusBarSetting;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.RxSaveImage;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;
import com.wellero.sszz.mywalkman.utils.SystemUiVisibilityUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.PullBackLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PicturesDetailActivity extends BaseActivity implements PullBackLayout.Callback, View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks{

    private boolean mIsStatusBarHidden;
    /**
     * Holds the alpha target for the next toolbar animation; hideOrShowToolbar inverts it after
     * each use, so afterwards it holds the opposite of the state just animated to.
     */
    private boolean isToolBarShow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pull_back_layout)
    PullBackLayout pullBackLayout;
    @BindView(R.id.vp_picture_detail)
    ViewPager mViewPager;
    @BindView(R.id.tv_page_text)
    TextView mPageText;
    @BindView(R.id.tv_save_big_image)
    TextView mSaveImg;
    @BindView(R.id.tv_set_wallpaper)
    TextView mSetWallpaperTv;

    /**
     * Comes from the intent and becomes an empty list when the extra is missing; the pager, page
     * counter, save and wallpaper actions all index into it.
     */
    private ArrayList<PictureBean> mPicUrls;
    /**
     * Starts from the "selectedIndex" extra and follows onPageSelected, but that listener is only
     * added when there is more than one picture.
     */
    private int mCurrentPosition;
    /**
     * One drawable is shared with the root view, so onPull only changes its alpha rather than
     * building a new background.
     */
    private ColorDrawable backGroundColor;
    private static final int PERMISSION_APP_CODE = 0x7c;

    /**
     * Request code for the attach-data intent, matched again in onActivityResult.
     */
    private static final int SET_WALLPAPER = 100;

    /**
     * Both storage permissions must be held before saveImage runs.
     */
    private static final String[] PERMISSIONS_LIST = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * The extra keys must match those read in initData.
     */
    public static void startAction(Context context, ArrayList<PictureBean> pictureList, int selectedIndex) {
        Intent intent = new Intent(context, PicturesDetailActivity.class);
        intent.putParcelableArrayListExtra("GIRLS_URL", pictureList);
        intent.putExtra("selectedIndex", selectedIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_girls_pictures;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initData must run before initViewPager and setData, which read mPicUrls, and
        // initBackGround before any pull, since onPull changes backGroundColor.
        StatusBarSetting.setTransparentForImageView(this, toolbar);
        toolbarFadeIn();
        initData();
        initBackGround();
        initListener();
        initViewPager();
        setData();
    }

    private void setData() {
        // The adapter is already set at this point, so the pager can jump to the passed index.
        mViewPager.setCurrentItem(mCurrentPosition);
        if(mPicUrls.size() > 1) {
            // The counter is one-based, so index 0 of 5 pictures shows "1 / 5"; with a single
            // picture it is never set.
            mPageText.setText((mCurrentPosition + 1) + " / " + mPicUrls.size());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mPageText.setText((position + 1) + " / " + mPicUrls.size());
                    mCurrentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    private void initViewPager() {
        MyPagerAdapter pagerAdapter = new MyPagerAdapter();
        // The adapter reads mPicUrls directly rather than keeping its own copy.
        mViewPager.setAdapter(pagerAdapter);
    }

    private void toolbarFadeIn() {
        // Setting the flag to true first makes hideOrShowToolbar animate to full opacity.
        isToolBarShow = true;
        hideOrShowToolbar();
    }

    private void initData() {
        mPicUrls = getIntent().getParcelableArrayListExtra("GIRLS_URL");
        mCurrentPosition = getIntent().getIntExtra("selectedIndex", 0);
        // Without pictures the viewer closes, and the pager is built on an empty list.
        if(mPicUrls == null) {
            mPicUrls = new ArrayList<>();
            finish();
        }
    }

    private void initBackGround(){
        backGroundColor = new ColorDrawable(Color.BLACK);
        View rootView= ScreenUtils.getRootView(this);
        rootView.setBackgroundDrawable(backGroundColor);
    }

    private void initListener() {
        pullBackLayout.setCallback(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        mSaveImg.setOnClickListener(this);
        mSetWallpaperTv.setOnClickListener(this);


    }

    /**
     * 隐藏或者显示toolbar
     */
    private void hideOrShowToolbar() {
        toolbar.animate()
                .alpha(isToolBarShow ? 1.0f : 0.0f)
                .setInterpolator(new DecelerateInterpolator(2.0f))
                .start();
        // Inverting the flag makes consecutive calls alternate between showing and hiding.
        isToolBarShow = !isToolBarShow;
    }


    @Override
    public void onPullStart() {
        LogUtils.loge("开始下拉:onPullStart---------");
        // Fading the toolbar as the drag begins keeps it out of the way while the background
        // fades.
        toolBarFadeOut();
        mIsStatusBarHidden = true;
    }

    private void hideOrShowStatusBar() {
        if(mIsStatusBarHidden) {
            SystemUiVisibilityUtil.enter(this);
            LogUtils.loge("显示状态栏---------");
        }else {
            SystemUiVisibilityUtil.exit(this);
            LogUtils.loge("隐藏状态栏-------------");
        }
        mIsStatusBarHidden = !mIsStatusBarHidden;
    }


    @Override
    public void onPull(float progress) {
        LogUtils.loge("下拉中:onPull---------");
        // The first third of the pull covers the whole fade: progress 0.1 becomes 0.3 and alpha
        // (int)(0.7 × 255) = 178, and any progress from about 0.34 upward gives alpha 0.
        progress = Math.min(1f, progress * 3f); // apply easing so its not too 'linear'
        int updateAlpha= (int) ((1f-progress)*255);
        backGroundColor.setAlpha(updateAlpha); // 设置下拉过程中的背景透明度
        LogUtils.loge("下拉过程中变化的透明度:"+ updateAlpha);
        View rootView= ScreenUtils.getRootView(PicturesDetailActivity.this);
        // The drawable is set on the root view again after its alpha changes.
        rootView.setBackgroundDrawable(backGroundColor);
    }

    @Override
    public void onPullCancel() {
        toolbarFadeIn();
    }

    @Override
    public void onPullComplete() {
        // A completed pull closes the screen with the same fade animations that a photo tap uses.
        supportFinishAfterTransition();
        overridePendingTransition(R.anim.new_fade_in, R.anim.new_fade_out);

    }

    private void toolBarFadeOut() {
        isToolBarShow = false;
        hideOrShowToolbar();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save_big_image) {
            prepareSaveImage();
        } else if (id == R.id.tv_set_wallpaper) {
            setDeskWallpaper();
        }
    }

    private void setDeskWallpaper() {
        // The bitmap arrives asynchronously, so the wallpaper intent is built only inside
        // onResourceReady.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("mimeType", "image/*");
                // insertImage stores the bitmap in the media store and returns its content URI as
                // a string, or null if the insert fails.
                String path = MediaStore.Images.Media.insertImage(PicturesDetailActivity.this.getContentResolver(), resource, null, null);
                if (path == null) {
                    ToastUtils.showShort("设置壁纸失败");
                    return;
                }
                intent.setData(Uri.parse(path));
                // ACTION_ATTACH_DATA lets the user pick an app that takes the image, such as a
                // wallpaper setter; the return is seen with SET_WALLPAPER.
                startActivityForResult(intent, SET_WALLPAPER);
            }
        };
        // Loads the picture at mCurrentPosition, the one on screen, as a bitmap.
        Glide.with(this).asBitmap().load(mPicUrls.get(mCurrentPosition).picUrl).into(target);
    }

    /**
     * 保存图片到本地
     */
    private void prepareSaveImage() {
        // Save is rejected with a toast when there is no picture or no network, before any
        // permission request.
        if (mPicUrls == null || mPicUrls.isEmpty()) {
            ToastUtils.showShort("获取图片异常");
            return;
        }
        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showShort("当前网络不可用，请检查你的网络设置");
            return;
        }
        requestPermission();
    }

    private void saveImage() {
        // The current picture's URL and title are handed to RxSaveImage.
        RxSaveImage.saveImageToGallery(this, mPicUrls.get(mCurrentPosition).picUrl, mPicUrls.get(mCurrentPosition).picTitle);
    }

    /**
     * EasyPermissions calls this method again once every permission asked under
     * PERMISSION_APP_CODE is granted, so a grant leads straight into saveImage.
     */
    @AfterPermissionGranted(PERMISSION_APP_CODE)
    private void requestPermission() {
        if (hasPermissions()) {
            saveImage();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启权限才能正常访问",
                    PERMISSION_APP_CODE, PERMISSIONS_LIST);
        }
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS_LIST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to the granted and denied callbacks
        // and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The save itself runs once, from requestPermission, when every permission is granted.
        Log.e("sss", "onPermissionsGranted: 授予权限"+requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, and
        // the user can tap save again.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog
                    .Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setRationale("将会调到设置界面去，需要打开权限才能工作")
                    .setTitle("申请权限失败")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            LogUtils.loge("sss,从设置界面进来");
            // On return from the settings screen the check runs again, so the save proceeds if the
            // permissions are now granted, and otherwise the request is made again.
            requestPermission();
        }else if(requestCode == SET_WALLPAPER){
            ToastUtils.showShort("设置壁纸回来");
        }

    }
    /**
     * The adapter builds a fresh page view for each position and returns that view itself as the
     * page key.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is simply the list size, and it is zero when initData substituted an empty
            // list.
            return mPicUrls.size() > 0 ? mPicUrls.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The page is inflated without a parent, so it is attached to the container by hand
            // below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_picture,null);
            PhotoView photoView = view.findViewById(R.id.photoView);
            final ProgressBar pb_loading = view.findViewById(R.id.picture_loading);
            // The spinner starts hidden, is shown from onLoadStarted and is hidden again on
            // success, failure or clear.
            pb_loading.setVisibility(View.GONE);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A photo tap toggles the toolbar and then closes the screen with the fade
                    // animations.
                    hideOrShowToolbar();
                    supportFinishAfterTransition();
                    overridePendingTransition(R.anim.new_fade_in, R.anim.new_fade_out);
                }
            });
            ImageLoaderUtils.LoadImage(mContext, mPicUrls.get(position).picUrl, new DrawableImageViewTarget(photoView) {
                @Override
                public void setDrawable(Drawable drawable) {
                    super.setDrawable(drawable);
                }

                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    pb_loading.setVisibility(View.GONE);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    pb_loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    pb_loading.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                    pb_loading.setVisibility(View.GONE);
                }


            });

            // Returning the view as the key is what lets isViewFromObject compare by identity and
            // lets destroyItem remove it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,  int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
