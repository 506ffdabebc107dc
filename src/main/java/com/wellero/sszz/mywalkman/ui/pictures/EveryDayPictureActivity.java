/*
 * Shows one picture fetched from a Bing image API and lets the user save it to the gallery or hand
 * it to the system to use as wallpaper. initView requests the image list, and onNext builds
 * mImageUrl from the first entry and passes it to showImage, which falls back to a bundled
 * placeholder when there is no URL. Saving runs prepareSaveImage, then requestPermission. That
 * either saves at once or asks for storage permissions through EasyPermissions, whose
 * AfterPermissionGranted annotation calls requestPermission again once all are granted. Setting
 * the wallpaper loads the same URL as a bitmap, inserts it into MediaStore and starts an
 * ACTION_ATTACH_DATA activity.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.BiYingImageBean;
import com.wellero.sszz.mywalkman.network.NetworkUtil;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.RxSaveImage;
import com.wellero.sszz.mywalkman.utils.RxUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EveryDayPictureActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    @BindView(R.id.iv_everyday_pic)
    ImageView mPicIv;
    @BindView(R.id.tv_save_big_image)
    TextView mSaveImage;
    @BindView(R.id.tv_set_wallpaper)
    TextView mSetWallpaperTv;


    /**
     * Both storage permissions are checked and requested together, so the save only proceeds when
     * the pair is held.
     */
    private static final String[] PERMISSIONS_LIST = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * Request code shared by the permission request and the AfterPermissionGranted annotation,
     * which lets EasyPermissions route a full grant back to requestPermission.
     */
    private static final int PERMISSION_APP_CODE = 124;
    /**
     * Full image URL: the image host followed by the path from the Bing response. It stays null
     * until a response with an image arrives, and prepareSaveImage checks for that.
     */
    private String mImageUrl;
    /**
     * Request code for the attach-data activity, which onActivityResult uses to tell the wallpaper
     * return apart from the settings-screen return.
     */
    private static final int SET_WALLPAPER = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_everyday_picture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mSaveImage.setOnClickListener(this);
        mSetWallpaperTv.setOnClickListener(this);
        // The subscription is registered with RxUtils so that RxUtils.unSubscribe in onDestroy can
        // clear it.
        RxUtils.addSubscribe(RetrofitClient.getInstance(this, "http://cn.bing.com/")
                .createWallpaperApi()
                .getBiYingImage()
                .compose(RetrofitClient.schedulersFlowableTransformer())
                .subscribeWith(new CommonSubscriber<BiYingImageBean>(null) {
                    @Override
                    public void onNext(BiYingImageBean biYingImageBean) {
                        // Only the first image of the response is used. A null response, an empty
                        // list or a null first entry all end in showImage(null), which leaves
                        // mImageUrl null.
                        if (biYingImageBean != null && ListUtils.isNotEmpty(biYingImageBean.getImages())) {
                            BiYingImageBean.ImagesBean imagesBean = biYingImageBean.getImages().get(0);
                            if (imagesBean != null) {
                                // The path from the response is appended directly to the image
                                // host, so a path of "/a.jpg" gives the host followed by /a.jpg.
                                mImageUrl = "http://s.cn.bing.net" + imagesBean.getUrl();
                                showImage(mImageUrl);
                            } else {
                                showImage(null);
                            }
                        } else {
                            showImage(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the placeholder is still shown. Because mImageUrl stays null,
                        // a later tap on save ends at the check in prepareSaveImage.
                        super.onError(t);
                        showImage(null);
                    }
                }));
    }

    private void showImage(String imageUrl) {
        // A null or empty URL picks the bundled splash_1 image. Otherwise splash_2 is passed for
        // both of the loader's fallback images.
        if (TextUtils.isEmpty(imageUrl)) {
            mPicIv.setImageResource(R.mipmap.splash_1);
        } else {
            ImageLoaderUtils.displayBigPhoto(this, mPicIv, imageUrl, R.mipmap.splash_2, R.mipmap.splash_2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears whatever RxUtils.addSubscribe registered, including the image request started in
        // initView.
        RxUtils.unSubscribe();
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
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady( Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("mimeType", "image/*");
                // insertImage writes the bitmap into the shared image store and returns its
                // content URI as a string. A null result ends with a toast, and no activity is
                // started.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), resource, null, null);
                if (path == null) {
                    ToastUtils.showShort("设置壁纸失败");
                    return;
                }
                intent.setData(Uri.parse(path));
                // FLAG_GRANT_READ_URI_PERMISSION gives the receiving app read access to the
                // inserted image. Its result comes back to onActivityResult under SET_WALLPAPER.
                startActivityForResult(intent,SET_WALLPAPER);
            }
        };
        // Glide decodes the URL into a Bitmap and calls onResourceReady once the bitmap is ready.
        Glide.with(this).asBitmap().load(mImageUrl).into(target);

    }

    private void prepareSaveImage() {
        // Checks run in order: no URL means no image has arrived, then no network, and only after
        // both pass are permissions involved.
        if (TextUtils.isEmpty(mImageUrl)) {
            ToastUtils.showShort("获取图片异常");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort("当前网络不可用，请检查你的网络设置");
            return;
        }
        requestPermission();
    }

    /**
     * 动态申请权限
     */
    @AfterPermissionGranted(PERMISSION_APP_CODE)
    private void requestPermission() {
        // With both permissions already held, the save runs at once. Otherwise the system dialog
        // is shown, and after every permission is granted EasyPermissions calls this method again
        // through the annotation.
        if (hasPermissions()) {
            saveImage();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启权限才能正常访问", PERMISSION_APP_CODE, PERMISSIONS_LIST);
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // The file name is derived from the same URL through FileUtils.getDomain.
        RxSaveImage.saveImageToGallery(this, mImageUrl, FileUtils.getDomain(mImageUrl));
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS_LIST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果托管给EasyPermissions来分析。
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The save itself runs once, from requestPermission, when every permission is granted.
        Log.e("sss", "onPermissionsGranted: 授予权限" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //如果用户拒绝权限提示，请跳转到应用的设置界面，让用户手动授权
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only when at least one permission is permanently denied.
            // A plain denial just leaves the save undone until the next tap.
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setRationale("将会调到设置界面去，需要打开权限才能工作")
                    .setTitle("申请权限失败").build().show();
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
        // Returning from the settings screen runs requestPermission again. It saves if both
        // permissions are now granted, and asks again otherwise.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            LogUtils.loge(  "sss,从设置界面进来");
            requestPermission();
        }else if (requestCode == SET_WALLPAPER){
            ToastUtils.showShort("设置壁纸回来");
        }
    }

}
