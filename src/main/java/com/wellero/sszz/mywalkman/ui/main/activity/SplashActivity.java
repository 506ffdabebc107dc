/*
 * Shows a splash screen that animates the app name and logo for three seconds, then checks four
 * runtime permissions before leaving. When every permission is held, startMainActivity routes to
 * the main or login screen. Otherwise EasyPermissions asks for them, and the
 * @AfterPermissionGranted annotation runs requestPermission again once all are granted. A denial
 * opens a dialog that leads to the app settings, and returning from there re-runs the check.
 * onActivityResult handles both the settings return and the login result.
 */
package com.wellero.sszz.mywalkman.ui.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Every entry must be granted before the splash moves on, because hasPermissions checks the
     * whole array.
     */
    private static final String[] APP_PERMISSIONS_LIST = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final int PERMISSION_APP_CODE = 123; //权限请求码
    /**
     * onActivityResult matches this code to tell the login result apart from the settings return.
     */
    private static final int REQUEST_CODE_LOGIN = 100;

    /**
     * Default image address, which getSplashImg replaces with a saved value when there is one.
     */
    private String pictureUrl = "http://upload-images.jianshu.io/upload_images/3981148-57372781ddc62fa4.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        setTranslanteBar();

        //请求欢迎图
        getSplashImg();
        //开启动画
        initAnimation();
    }


    /**
     * 获取欢迎图片
     */
    private void getSplashImg() {
        //保存过了
        String url = SharePrefUtil.getInstance().getString("glide");
        // A null or empty saved value keeps the default, since TextUtils.isEmpty returns true for
        // both.
        if (!TextUtils.isEmpty(url)) {
            pictureUrl = url;
            LogUtils.loge("保存的本地地址：" + url);
        }
    }

    /**
     * 动画处理
     */
    private void initAnimation() {

        // This holder is shared by both animators, so the name and the logo both fade from half to
        // full opacity.
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1.0f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f);
        ObjectAnimator appName = ObjectAnimator.ofPropertyValuesHolder(tvName, pvhAlpha, pvhScaleX, pvhScaleY);

        // The logo grows from normal size to 1.2 times, while the name grows from half size to
        // normal.
        PropertyValuesHolder pvhScaleXLogo = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f);
        PropertyValuesHolder pvhScaleYLogo = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f);
        ObjectAnimator logo = ObjectAnimator.ofPropertyValuesHolder(ivLogo, pvhAlpha, pvhScaleXLogo, pvhScaleYLogo);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(appName, logo);
        // Both animators run together for 3000 ms and speed up toward the end.
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.setDuration(3000);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The permission check starts only when the animation finishes, so the splash always
            // shows its full animation first.
            @Override
            public void onAnimationEnd(Animator animation) {
                //请求权限
                requestPermission();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    /**
     * 请求权限
     */
    @AfterPermissionGranted(PERMISSION_APP_CODE)
    private void requestPermission() {
        // If every permission is already held, the app moves on at once. Otherwise it asks, and
        // after a full grant EasyPermissions calls this method again, which then takes this
        // branch.
        if (hasPermissions()) {
            startMainActivity();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启权限才能正常访问", PERMISSION_APP_CODE, APP_PERMISSIONS_LIST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result is what makes the EasyPermissions callbacks below fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //使用第三方的权限管理库，回调并且处理结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only logs. Moving on after a grant happens through the annotated requestPermission, not
        // here.
        Log.e("sss", "onPermissionsGranted: 授予权限" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e("sss", "onPermissionsDenied 拒绝权限:" + requestCode + ":" + perms.size());
        //弹出跳转设置界面的对话框
        new AppSettingsDialog.Builder(this)
                .setNegativeButton("取消")
                .setPositiveButton("确定")
                .setRationale("将会调到设置界面去，需要打开权限才能工作")
                .setTitle("申请权限失败")
                .build().show();
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings re-runs the check, which either moves on or asks again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.loge("sss,从设置界面进来");
            //设置界面回来
            requestPermission();
        }
        // A successful login goes to the main screen. Any other login result just closes the
        // splash.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            startActivity(MainActivity.class);
            finish();
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            finish();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LogUtils.loge("onRationaleAccepted，通过，接收到消息：" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LogUtils.loge("onRationaleDenied，拒绝，接收到消息：" + requestCode);
    }


    /**
     * True only when every permission in APP_PERMISSIONS_LIST is granted.
     */
    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, APP_PERMISSIONS_LIST);
    }

    /**
     * A logged-in user goes to main. A user who is not logged in goes to login on the first launch
     * and to main otherwise. The splash finishes in every branch (the login branch once the login
     * result arrives), so back never returns to it.
     */
    private void startMainActivity() {
        //打开之前，先判断是否登录
        if (!LoginUtils.isLogin()) {
            //登录标志位假的，则判断是否是第一次加载
            if (SharePrefUtil.getInstance().isFirst()) {
                //第一次进入,跳转登录（结果回到 onActivityResult 后再关闭）
                startActivityForResult(LoginActivity.class, REQUEST_CODE_LOGIN);
            } else {
                //不是第一次进入，未登录，跳转主界面
                startActivity(MainActivity.class);
                finish();
            }
        } else {
            //已登录，则跳转主界面
            startActivity(MainActivity.class);
            finish();
        }
        //过渡动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


}
