/*
 * Shows the user's profile tab and lets the user replace their avatar. Each time the fragment
 * becomes visible, it reads the login state and cached profile from SharePrefUtil and fills in the
 * name, description, avatar, background and cache size. A logged-in tap on the avatar opens a
 * bottom popup. Choosing gallery or camera records the choice in type, requests permissions, and
 * then launches the picker or the camera. onActivityResult sends that image into a square crop
 * written to a new file under Constant.PATH_IMAGE, whose name is kept in fileName. It then uploads
 * the crop and stores the returned URL on the user's Bmob record, in preferences and in the avatar
 * view.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.UploadSmmsImage;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.SmmsBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.global.Constant;
import com.wellero.sszz.mywalkman.help.PermissionCall;
import com.wellero.sszz.mywalkman.network.smms.FileUploadObserver;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.ui.user.TucaoActivity;
import com.wellero.sszz.mywalkman.utils.DataCleanManagerTtil;
import com.wellero.sszz.mywalkman.utils.DisplayUtil;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ShareUtil;
import com.wellero.sszz.mywalkman.utils.StringUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.CircleImageView;
import com.tencent.bugly.beta.Beta;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

/**
 * Implements View.OnClickListener only for the three views inside the avatar popup; the page's own
 * rows are handled by the ButterKnife-bound onViewClicked instead.
 */
public class UserInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_des)
    TextView tvUserDes;
    @BindView(R.id.user_info_content)
    NestedScrollView user_info_content;
    @BindView(R.id.red_talk_tip)
    View redTalkTip;
    @BindView(R.id.iv_star_talk)
    ImageView ivStarTalk;
    @BindView(R.id.ll_user_clear_cash)
    LinearLayout llUserClearCash;
    @BindView(R.id.tv_cash_size)
    TextView tv_cash_size;
    @BindView(R.id.ll_setting_login_out)
    LinearLayout mLoginOutLl;
    @BindView(R.id.iv_user_info_bg)
    ImageView ivUserInfoBg;

    /**
     * Built once in initView and reused on every avatar tap, so it exists before any click can
     * reach it.
     */
    private PopupWindow popupWindow;

    /**
     * Set to the file URI of the crop output each time a crop intent is built; the PHONE_CROP
     * branch rebuilds that file from fileName instead.
     */
    Uri mCutUri;

    /**
     * Pending image source, "img" for the gallery or "camera". It is set before requestPermission
     * because the permission callback runs later and reads it; any value other than "img" opens
     * the camera.
     */
    String type = "img";

    /**
     * SCAN_OPEN_PHONE, PHONE_CAMERA and PHONE_CROP are the request codes onActivityResult switches
     * on, so they must stay distinct and within the lower 16 bits that fragment request codes
     * allow.
     */
    final int SCAN_OPEN_PHONE = 153;//打开相册
    final int REQUEST_CODE_GALLERY = 903;//从相册中选择
    final int PHONE_CAMERA = 564;//拍照
    final int PHONE_CROP = 348;//裁剪

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    /**
     * The popup is built here so that the avatar click only has to show it.
     */
    @Override
    protected void initView() {
        initPopWindow();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Reloads the profile every time the fragment becomes visible, so a return from login, logout
     * or another tab shows current preferences and cache size.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    /**
     * Logged-in users get their stored nickname, description and avatar plus the logout row.
     * Logged-out users get fixed placeholder text and the bundled toux2 image. The cache size is
     * refreshed in both cases.
     */
    private void initData() {

        boolean isLogin = LoginUtils.isLogin();
        if (isLogin) {
            mLoginOutLl.setVisibility(View.VISIBLE);
            SharePrefUtil prefUtil = SharePrefUtil.getInstance();
            String userName = prefUtil.getUserNickName();
            String userDescription = prefUtil.getUserDescription();
            String userHead = prefUtil.getUserHead();


            // Concatenating with an empty string means a null nickname is shown as the text "null"
            // rather than passed to setText as null.
            tvUserName.setText(userName + "");
            // When StringUtils.isEmpty reports no description, the default slogan is used so the
            // line is never blank.
            if (StringUtils.isEmpty(userDescription)) {
                userDescription = "我就是我,颜色不一样的烟火";
            }
            tvUserDes.setText(userDescription + "");

            //随机加载背景图片
            ImageLoaderUtils.display(getContext(), ivUserInfoBg, ImageLoaderUtils.getRandomImg());

            LogUtils.loge("获取的头像是:" + userHead);
            if (userHead.startsWith("file://") || userHead.startsWith("/storage")) {//本地头像直接解码显示
                try {
                    Uri data = Uri.parse(userHead);
                    // If the file cannot be opened, the exception is only logged and headImage
                    // keeps whatever it showed before.
                    Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data));
                    headImage.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.loge("得到的用户头像：" + userHead);
                refreshHead(userHead);
            }


        } else {
            // Hiding the logout row keeps a logged-out user from triggering LoginUtils.loginOut.
            mLoginOutLl.setVisibility(View.GONE);
            tvUserName.setText("点击头像登录");
            tvUserDes.setText("我就是我,颜色不一样的烟火");
            headImage.setImageResource(R.mipmap.toux2);
        }
        initCashSize();

    }

    /**
     * Any exception from DataCleanManagerTtil is swallowed, and the label keeps its previous text.
     */
    private void initCashSize() {
        try {
            String totalCacheSize = DataCleanManagerTtil.getTotalCacheSize(getActivity());
            tv_cash_size.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.headImage, R.id.ll_user_tucao, R.id.ll_setting_update, R.id.ll_user_clear_cash, R.id.ll_setting_login_out, R.id.ll_setting_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //头像
            case R.id.headImage:
                // The popup opens only when LoginUtils.isLogin(getActivity()) returns true;
                // otherwise the click does nothing further here.
                if (!LoginUtils.isLogin(getActivity())) {
                    return;
                }
                // The popup is shown at the bottom of the window that holds the clicked view, with
                // no offset.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_user_tucao:
                gotoTucao();
                break;
            case R.id.ll_setting_update:
                //检查更新
                Beta.checkUpgrade(true, false);
                break;
            case R.id.ll_user_clear_cash:
                //清除缓存
                DataCleanManagerTtil.clearAllCache(getContext());
                //重新加载
                initCashSize();
                break;
            case R.id.ll_setting_login_out:
                //退出登录
                LoginUtils.loginOut();
                ToastUtils.showShort("退出登录成功");
                LoginActivity.start(getActivity());
                break;
            case R.id.ll_setting_share:
                //分享该应用
                ShareUtil.shareText(getActivity(), "一款内容丰富的资讯app", "http://share.example/app");
                break;
        }
    }

    /**
     * The content is inflated without a parent, so the XML root's layout params are not applied;
     * the PopupWindow constructor fixes width to match parent and height to wrap content.
     */
    private void initPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.layout_dialog_set_head, null);
        popupWindowView.setFocusable(true);//设置为焦点显示，否者点击back按键无效
        popupWindowView.setFocusableInTouchMode(true);//设置可以点击


        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);//设置为true获取焦点，否则按键无效
        popupWindow.setAnimationStyle(R.style.popwin_anim_style); //设置动画
        popupWindow.setOutsideTouchable(false); //外部不可触摸
        popupWindow.setBackgroundDrawable(new ColorDrawable());//设置背景透明

        //点击后退键
        popupWindowView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // All three popup views route to this fragment's onClick.
        popupWindowView.findViewById(R.id.iv_popwind_close).setOnClickListener(this);
        popupWindowView.findViewById(R.id.ll_select_from_photos).setOnClickListener(this);
        popupWindowView.findViewById(R.id.ll_take_picture).setOnClickListener(this);


        // Restores full window alpha on every dismissal, whether it came from the close icon, the
        // back key or one of the two menu choices.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.loge("关闭----------------");
                //设置背景颜色变亮
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Each choice closes the popup and sets type before asking for permissions, because
     * requestSuccess reads type to decide between openImage and cameraPic.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_popwind_close:
                popupWindow.dismiss();
                break;
            case R.id.ll_select_from_photos:
                type = "img";
                popupWindow.dismiss();

                //动态申请权限
                requestPermission();
                break;
            case R.id.ll_take_picture:
                popupWindow.dismiss();
                //拍照获取

                type = "camera";
                requestPermission();
                break;
        }
    }

    /**
     * 权限申请
     */
    private void requestPermission() {
        //申请读写和相机权限
        requestRunTimePermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCall() {
            // Called by requestRunTimePermissions when the permissions are granted. It acts on the
            // type saved in onClick.
            @Override
            public void requestSuccess() {
                LogUtils.loge("请求权限成功");
                if ("img".equals(type)) {
                    openImage();
                } else {
                    cameraPic();
                }
            }

            @Override
            public void refused() {
                ToastUtils.showShort("请授予读写和相机权限");
            }
        });
    }

    //跳转相册选择图片
    private void openImage() {
        // ACTION_PICK on the external images collection returns the chosen image as the result
        // Intent's data URI, which onActivityResult passes to CutForPhoto.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//开启Pictures画面Type设定为image
        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    //打开相机
    private void cameraPic() {
        LogUtils.loge("打开相机");
        // The camera writes to a fixed output.png in the app's external cache. Any older file is
        // deleted and recreated first, so a previous photo is not picked up. Failures here are
        // only logged, and the camera intent is still sent.
        File file = new File(getActivity().getExternalCacheDir(), "output.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
            imageUri = FileProvider.getUriForFile(getActivity()
                    , Constant.AUTHORITIES, file);//两个映射对应清单文件provider标签的属性
        } else {
            imageUri = Uri.fromFile(file);
        }


        //"android.media.action.IMAGE_CAPTURE" = MediaStore.ACTION_IMAGE_CAPTURE
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT set, the camera saves the full image to that URI instead of returning
        // it in the result, which is why the PHONE_CAMERA branch rebuilds the path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//指定图片的输出地址
        startActivityForResult(intent, PHONE_CAMERA);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.loge("-------打开onActivityResult,requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SCAN_OPEN_PHONE:
                    Uri uri = data.getData();
                    // CutForPhoto also sets fileName, and the later PHONE_CROP result depends on
                    // that value.
                    startActivityForResult(CutForPhoto(uri), PHONE_CROP);
                    break;
                case PHONE_CAMERA:
                    // Rebuilds the same external-cache directory and output.png name that
                    // cameraPic wrote to, so the two places must keep that name in step.
                    String camerapath = getActivity().getExternalCacheDir().getPath();
                    String imgname = "output.png";
                    startActivityForResult(CutForCamera(camerapath, imgname), PHONE_CROP);
                    break;
                case PHONE_CROP:
                    try {
                        // Locates the crop output through fileName, set by whichever CutForPhoto
                        // or CutForCamera call launched this crop. If the crop app left no file
                        // there, the handler returns without uploading.
                        final File file = new File(Constant.PATH_IMAGE, fileName);

                        if (!file.exists()) {
                            return;
                        }

                        // The upload runs asynchronously. On success, the hosted URL is written to
                        // the user's Bmob record, identified by the objectId saved in preferences.
                        // Preferences and the avatar change only after that update succeeds, so a
                        // failed upload or update leaves both showing the old head.
                        UploadSmmsImage.upload(file, new FileUploadObserver<SmmsBean>() {
                            @Override
                            public void onSuccess(SmmsBean smmsBean) {
                                LogUtils.loge("上传成功：" + smmsBean.toString());
                                LogUtils.loge("上传图片成功：" + smmsBean.data.url);
                                final String fileUrl = smmsBean.data.url;
                                final UserInfoBean userInfo = new UserInfoBean();
                                // The URL is set both through setIcon and directly as the headIcon
                                // column via setValue before the update is sent.
                                userInfo.setIcon(fileUrl);
                                userInfo.setValue("headIcon", fileUrl);
                                userInfo.update(SharePrefUtil.getInstance().getObjectId(), new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {
                                        if (e == null) {
                                            refreshHead(fileUrl);
                                            SharePrefUtil.getInstance().putUserHead(fileUrl);
                                        } else {
                                            e.printStackTrace();
                                            LogUtils.loge("bmob", "更新失败：" + e.getMessage() + "," + e.getErrorCode());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onFail(Throwable e) {
                                LogUtils.loge("上传失败");
                                e.printStackTrace();
                            }

                            @Override
                            public void onProgress(int progress) {
                                LogUtils.loge("上传进度：" + progress);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                LogUtils.loge("开始订阅---");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }


        }
    }

    /**
     * Uploads the file to Bmob's own file storage with uploadblock, then runs the same headIcon
     * update, preference write and avatar refresh as the crop handler.
     */
    private void uploadHeadUrl(File file) {

        final BmobFile bmobFile = new BmobFile(file);
        bmobFile.uploadblock(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    LogUtils.loge("上传图片成功：" + bmobFile.getFileUrl());

                    //图片上传成功之后，得到图片url
                    final String fileUrl = bmobFile.getFileUrl();

                    final UserInfoBean userInfo = new UserInfoBean();

                    userInfo.setIcon(bmobFile.getFileUrl());

                    userInfo.setValue("headIcon", fileUrl);
                    userInfo.update(SharePrefUtil.getInstance().getObjectId(), new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e == null) {
                                refreshHead(fileUrl);
                                SharePrefUtil.getInstance().putUserHead(fileUrl);
                            } else {
                                LogUtils.loge("bmob", "更新失败：" + e.getMessage() + "," + e.getErrorCode());
                            }
                        }
                    });
                } else {
                    LogUtils.loge("---");
                    Log.e("bmob", "头像上传失败：" + e.getMessage() + "," + e.getErrorCode());
                }


            }

            @Override
            public void onProgress(Integer integer) {
            }
        });

    }

    /**
     * Glide delivers the centre-cropped drawable to a SimpleTarget that sets it on headImage.
     * getContext() must be non-null, so this should only run while the fragment is attached.
     * DiskCacheStrategy.ALL caches both the source and the transformed image.
     */
    private void refreshHead(String fileUrl) {
        //刷新头像图标
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture);

        Glide.with(getContext()).load(fileUrl).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headImage.setImageDrawable(resource);
            }
        });
    }

    /**
     * Name of the current crop output file under Constant.PATH_IMAGE. It is written when a crop
     * intent is built and read when PHONE_CROP returns.
     */
    private String fileName;

    /***
     * 裁剪相关
     ****/
    @NonNull
    private Intent CutForPhoto(Uri uri) {
        // Creates a fresh, empty output file with a new name. It then builds a
        // com.android.camera.action.CROP intent that asks for a 1:1 crop scaled to 200dp square,
        // saved to that file as JPEG rather than returned as data.
        LogUtils.loge("-------图片裁剪,uri:" + uri.toString());

        try {

            // A new name for each crop means each avatar upload sends a different file; earlier
            // crop files are not removed here.
            fileName = createFileName();
            Intent intent = new Intent("com.android.camera.action.CROP");
            File imgpath = new File(Constant.PATH_IMAGE);
            if (!imgpath.exists()) {
                imgpath.mkdirs();
            }
            File crop = new File(Constant.PATH_IMAGE, fileName);
            if (crop.exists()) {
                crop.delete();
            }

            crop.createNewFile();
            LogUtils.loge("CutForPhoto: " + crop);
            Uri cutUri = Uri.fromFile(crop);
            this.mCutUri = cutUri;
            LogUtils.loge("mCameraUri: " + cutUri);

            // 设置裁剪
            intent.putExtra("crop", true);

            // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", DisplayUtil.dip2px(200));
            intent.putExtra("outputY", DisplayUtil.dip2px(200));
            intent.putExtra("scale", true);

            //  设置为不返回数据
            intent.putExtra("return-data", false);

            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (cutUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
            }
            // 又不是人脸识别 关了吧
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @NonNull
    private Intent CutForCamera(String camerapath, String imgname) {
        // Same crop setup as CutForPhoto, but its input is the camera's output.png, found through
        // camerapath and imgname.
        LogUtils.loge("拍照之后的回调:+camerapath:" + camerapath + ",imgname:" + imgname);

        try {
            fileName = createFileName();
            File imgpath = new File(Constant.PATH_IMAGE);
            if (!imgpath.exists()) {
                imgpath.mkdirs();
            }

            File crop = new File(Constant.PATH_IMAGE, fileName);
            if (crop.exists()) {
                crop.delete();
            }
            crop.createNewFile();

            // 裁剪图片意图
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(camerapath, imgname);


            Uri fileUri;
            // The crop app must read the camera file, so on 7.0 and later it is wrapped by
            // FileProvider and the intent carries FLAG_GRANT_READ_URI_PERMISSION.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = FileProvider.getUriForFile(
                        getActivity(), Constant.AUTHORITIES, file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            Uri cutUri = Uri.fromFile(crop);
            this.mCutUri = cutUri;

            // 设置裁剪
            intent.putExtra("crop", true);

            // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", DisplayUtil.dip2px(200));
            intent.putExtra("outputY", DisplayUtil.dip2px(200));
            intent.putExtra("scale", true);
            //  设置为不返回数据
            intent.putExtra("return-data", false);

            if (fileUri != null) {
                intent.setDataAndType(fileUri, "image/*");
            }
            if (cutUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
            }
            // 又不是人脸识别 关了吧
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The long from currentTimeMillis and the int from nextInt are added as numbers before ".jpg"
     * is appended, because + evaluates left to right. For example, 1000 plus 5 gives "1005.jpg".
     * nextInt(999999999) returns a value from 0 to 999999998.
     */
    public String createFileName() {
        Random random = new Random();
        return System.currentTimeMillis() + random.nextInt(999999999) + ".jpg";
    }

    /**
     * Opens TucaoActivity with no extras through the inherited startActivity(Class) helper.
     */
    private void gotoTucao() {
        startActivity(TucaoActivity.class);
    }
}
