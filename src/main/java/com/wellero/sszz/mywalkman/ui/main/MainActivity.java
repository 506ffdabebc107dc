/*
 * Runs the app's root screen: a navigation drawer beside a container that holds MainFragment.
 * onCreate locks the screen to portrait, loads the root fragment if it is not already there, and
 * logs the stored user table. initView fills the drawer header from saved preferences and a remote
 * image, then asks for storage permissions. A menu tap closes the drawer and, after a short delay,
 * opens another activity or pushes a fragment. Back presses are handled in a fixed order: close
 * the drawer, pop fragments, let the video player take the press, and finally require a second
 * press within two seconds to exit.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.navigation.NavigationView;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.app.AppApplication;
import com.wellero.sszz.mywalkman.base.BaseActivityNoSwipe;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.global.Constant;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.test.LiveData.LiveDataActivity;
import com.wellero.sszz.mywalkman.test.TestFragmentActivity;
import com.wellero.sszz.mywalkman.ui.category.BaseMainFragment;
import com.wellero.sszz.mywalkman.ui.friend_circle.AddFriendActivity;
import com.wellero.sszz.mywalkman.ui.friend_circle.FriendCircleActivity;
import com.wellero.sszz.mywalkman.ui.movie_play.MovieActivity;
import com.wellero.sszz.mywalkman.ui.novel.NovelActivity;
import com.wellero.sszz.mywalkman.ui.pictures.PictureMainActivity;
import com.wellero.sszz.mywalkman.ui.tianxing.QiWenActiity;
import com.wellero.sszz.mywalkman.ui.toutiao.TouTiaoMainFragment;
import com.wellero.sszz.mywalkman.ui.user.collection.MyCollectionActivity;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ShareUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;

/**
 * Implements the EasyPermissions callbacks so that permission results sent to this activity reach
 * the grant and denial handlers below. It also implements the fragment listener for returning to
 * the first fragment.
 */
public class MainActivity extends BaseActivityNoSwipe implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks,BaseMainFragment.OnBackToFirstListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.navigation_view)
    NavigationView navigationView; //侧边栏菜单
    private LinearLayout ll_nav_head; //侧滑菜单头布局
    private static final int PERMISSION_APP_CODE = 124; //请求存储权限的code
    /**
     * Both storage permissions are requested together under PERMISSION_APP_CODE, and
     * hasPermissions is true only when every entry is granted.
     */
    private static final String[] PERMISSIONS_LIST = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * initView sets this from the bound drawerLayout, so getDrawerLayout returns null until
     * initView has run.
     */
    public static DrawerLayout drawer;   //侧边栏
    private CircleImageView headerImg;
    private TextView tv_username;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Zero means no such
     * press yet.
     */
    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000L;

    /**
     * Written when the header background finishes loading. It is separate from the local bitmap in
     * the avatar branch of initData.
     */
    private Bitmap bitmap;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LogUtils.logd("DDDDDDDD-----");
    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制设为竖屏
        // After a recreation the fragment manager restores MainFragment by itself, so this check
        // stops a second copy from being loaded into the container.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
        }

        // tokenLogin only sets up GreenDao and logs the stored users. It does not contact the
        // server.
        tokenLogin();
    }


    @Override
    public void initView() {
        drawer = drawerLayout;
        // The header is the navigation view's first header view, so its children must be looked up
        // there and not in the activity layout.
        View headerView = navigationView.getHeaderView(0);
        ll_nav_head = headerView.findViewById(R.id.ll_nav_head);
        headerImg = headerView.findViewById(R.id.nav_head_img);
        tv_username = headerView.findViewById(R.id.tv_nav_username);
        initNavigationView();
        // initData starts an asynchronous image load whose callback also calls requestPermission.
        // Later calls do nothing once the permissions are held.
        initData();
        //动态权限申请
        requestPermission();
    }

    private void initData() {
        SharePrefUtil prefUtil = SharePrefUtil.getInstance();
        String username = prefUtil.getUserNickName();
        String background = prefUtil.getUserBackground();
        String imagePath = prefUtil.getUserHead();

        // An empty or missing nickname falls back to a fixed label.
        if (TextUtils.isEmpty(username)) {
            tv_username.setText("高级内测会员");
        } else {
            tv_username.setText(username);
        }
        String path = "http://images.example/nav_header.jpg";
        if (!TextUtils.isEmpty(path)) {
            // Loading as a Bitmap into a SimpleTarget lets the result become the LinearLayout's
            // background, which an ImageView target could not do. If the load fails, the callback
            // is never reached and the header keeps its layout background.
            Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(getResources(), resource);
                            ll_nav_head.setBackground(drawable);
                            bitmap = resource;
                            //动态权限申请
                            requestPermission();
                        }
                    });
        }
        if (!TextUtils.isEmpty(imagePath)) {
            LogUtils.loge("获取的头像是:" + imagePath);
            if (imagePath.startsWith("file://") || imagePath.startsWith("/storage")) {
                Uri uri = null;
                try {
                    uri = Uri.parse(imagePath);
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver()
                            .openInputStream(uri));
                    headerImg.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    LogUtils.showException(e);

                }
            } else {
                ImageLoaderUtils.display(this, headerImg, imagePath);
            }

        }


    }

    private void initNavigationView() {
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        // The drawer starts closing first, and the destination opens 100 ms later
                        // through postDelayed.
                        drawerLayout.closeDrawers();
                        //这里delay一下，防止点击太快，效果不好
                        drawerLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickLeftMenu(menuItem.getItemId());
                            }
                        }, 100);
                        // Returning true after setChecked keeps the tapped item shown as selected.
                        menuItem.setChecked(true);
                        return true;
                    }
                });
    }


    /**
     * Maps a menu item id to its destination. Both movie entries open MovieActivity, and the
     * IS_HOT_VIDEO flag tells them apart. Ids that match no case do nothing.
     */
    private void clickLeftMenu(int itemId) {
        Bundle bundle = new Bundle();
        switch (itemId) {
            case R.id.item_movie: //电影
                bundle.putBoolean("IS_HOT_VIDEO", false);
                startActivity(MovieActivity.class, bundle);
                break;
            case R.id.item_hot_video: //热剧
                bundle.putBoolean("IS_HOT_VIDEO", true);
                startActivity(MovieActivity.class, bundle);
                break;
            case R.id.item_share_friend:
                ShareUtil.shareText(this, getString(R.string.app_share_des), "https://download.example/app");
                break;
            case R.id.item_novel:
                startActivity(NovelActivity.class);
                break;
            case R.id.item_picture:
                startActivity(PictureMainActivity.class);
                break;
            case R.id.item_collection://我的收藏
                // My Collection opens only when LoginUtils.isLogin passes. Otherwise nothing is
                // started here.
                if (LoginUtils.isLogin(this))
                    startActivity(MyCollectionActivity.class);
                break;
            case R.id.item_more_setting:
                startActivity(SettingActivity.class);
                break;

            case R.id.item_test_2:
                MobclickAgent.onEvent(mContext, "test2");
                startActivity(MovieDisplayActivity.class);
                break;
            case R.id.item_toutiao:
                // Headlines are pushed as a fragment into this activity's stack instead of a new
                // activity, so the back handling below pops it.
                start(TouTiaoMainFragment.newInstance(0));
                break;
            case R.id.item_qiwen:
                startActivity(QiWenActiity.class);
                break;
            case R.id.item_friend_circle:
                startActivity(FriendCircleActivity.class);
                break;
            case R.id.item_add_friend:
                startActivity(AddFriendActivity.class);
                break;
            case R.id.item_debug_tools:
                startActivity(DebugToolsActivity.class);
                break;
            case R.id.item_test_fragment:
                startActivity(TestFragmentActivity.class);
                break;
            case R.id.item_live_data:
                startActivity(LiveDataActivity.class);
                break;

            default:
                break;
        }

    }

    /**
     * Opens the drawer from the start edge. It is public so callers outside this class can open
     * the drawer.
     */
    public void openDrawerLayout() {

        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever this screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 触发物理返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the video player takes the back press, this returns without calling super. The key
        // down is then not passed to the default back handling, and the activity's own back logic
        // does not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            if (Jzvd.backPress()) {
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 系统返回事件
     */
    @Override
    public void onBackPressedSupport() {
        // Checks run in order, and only the first that applies acts: open drawer, then fragment
        // stack, then video player, then double-press exit.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // The root MainFragment is one back-stack entry, so popping happens only while another
            // fragment sits above it.
            pop();
        } else {
            if (Jzvd.backPress()) {
                return;
            }
            // Example: a press at 10000 ms stores 10000 and shows the toast. A press at 11500 ms
            // is 1500 ms later, under 2000, so the activity finishes. A press at 12500 ms instead
            // would be 2500 ms later, so it would store a new time and show the toast again.
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                // Lets the analytics library save its session data before the activity finishes.
                MobclickAgent.onKillProcess(this);
                finish();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                Toast.makeText(this, String.format(getString(R.string.confirm_exit_app), getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static DrawerLayout getDrawerLayout() {
        if (drawer != null)
            return drawer;
        return null;
    }

    /**
     * Downloads the image into Glide's cache file and copies it to my_pic.jpg under
     * Constant.PATH_IMAGE. The saved path is stored under the preference key glide, and the
     * gallery is notified. If the folder cannot be found or created, only a log line is written.
     */
    private void savSplashImage() {
        //获取图片 链接
        String url = "http://images.example/nav_header.jpg";
        Glide.with(this)
                .downloadOnly()
                .load(Uri.parse(url))
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        //将这个资源文件保存在了PATH_IMAGE 路径下
                        File parent = new File(Constant.PATH_IMAGE);
                        if (parent.exists() || parent.mkdirs()) {
                            File saveFile = new File(parent, "my_pic" + ".jpg");
                            // Deleting an existing copy first means the copy always writes a fresh
                            // file under the same name.
                            if (saveFile.exists()) {
                                saveFile.delete();
                                LogUtils.loge("删除成功，是否为空：" + false);
                            }
                            try {
                                FileUtils.copyFile(resource, saveFile);
                                LogUtils.loge("图片保存成功");
                                SharePrefUtil.getInstance().putString("glide", saveFile.getPath());
                                notifySystemGallery(saveFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                LogUtils.loge("保存图片失败");
                            }
                        } else {
                            LogUtils.loge("文件夹创建失败了");
                        }
                    }
                });
    }

    /**
     * 通知系统相册刷新
     */
    private void notifySystemGallery(File file) {
        // insertImage adds the image to the MediaStore. A FileNotFoundException there is only
        // printed, and the scan broadcast is still sent.
        Uri localUri = Uri.fromFile(file);
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
    }


    /**********************************************************动态权限申请*************************************************************/
    @AfterPermissionGranted(PERMISSION_APP_CODE)
    private void requestPermission() {
        // Because of @AfterPermissionGranted, EasyPermissions calls this method again after a
        // grant for this code. By then hasPermissions is true, so nothing more is requested.
        if (!hasPermissions()) {
            EasyPermissions.requestPermissions(this,
                    "需要开启权限才能正常访问", PERMISSION_APP_CODE, PERMISSIONS_LIST);
        }
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS_LIST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("sss", "onPermissionsGranted: " + "授予权限" + requestCode + ":" + perms.size());
    }

    /*********************************************拒绝权限后，直接去设置界面打开权限********************************************/
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission was denied with no further prompting
        // allowed. A plain denial just waits for the next request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setRationale("将会调到设置界面去，需要打开权限才能工作")
                    .setTitle("申请权限失败")
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen opened by the dialog checks the permissions again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.loge("sss,从设置界面进来");
            requestPermission();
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




    /******************************************************* 自动通过token登录，不常用**************************************************************************/

    private void tokenLogin() {
        // getInstance is called first so the manager is set up before the static queryUsers reads
        // from it.
        GreenDaoManager.getInstance();
        LogUtils.loge("得到的用户表：" + GreenDaoManager.queryUsers().toString());
    }

    /**
     * Reads the Bmob user's cached fields into a UserInfoBean and logs the bean. The bean is not
     * stored anywhere. The isMan value is unboxed into a boolean, so it must be present.
     */
    private void getData() {
        String username = (String) BmobUser.getObjectByKey("username");
        String password = (String) BmobUser.getObjectByKey("password");
        String email = (String) BmobUser.getObjectByKey("email");
        String objectId = (String) BmobUser.getObjectByKey("objectId");
        String sessionToken = (String) BmobUser.getObjectByKey("sessionToken");
        String icon = (String) BmobUser.getObjectByKey("headIcon");
        String nickName = (String) BmobUser.getObjectByKey("nickName");
        boolean man = (Boolean) BmobUser.getObjectByKey("isMan");
        UserInfoBean bean = new UserInfoBean();
        bean.setUsername(username);
        bean.setNickName(nickName);
        bean.setMan(man);
        bean.setEmail(email);
        bean.setPassword(password);
        bean.setSessionToken(sessionToken);
        bean.setIcon(icon);
        bean.setObjectId(objectId);
        LogUtils.loge("重新获取用户信息成功：" + bean.toString() + "，账号：" + bean.getUsername());
    }

    /**
     * Starts two logins for the same user. The first is loginByAccount with the password from
     * preferences, and its callback is empty. The second is the bean's login observable, whose
     * error path clears the stored user info and reads the error code as a BmobException.
     */
    private void reLogin(UserInfoBean bean) {
        String password = SharePrefUtil.getInstance().getPassword();
        BmobUser.loginByAccount(bean.getUsername(), password, new LogInListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean userInfoBean, BmobException e) {
            }
        });
        Observable<UserInfoBean> observable = bean.loginObservable(UserInfoBean.class);
        observable.subscribe(new Subscriber<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {
                SharePrefUtil.getInstance().clearUserInfo();
                BmobException exception = (BmobException) e;
                LogUtils.loge("错误码：" + exception.getErrorCode() + "," +
                        "错误描述：" + exception.getMessage());
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                LogUtils.loge("登陆成功：" + userInfoBean.toString());
            }

            @Override
            public void onCompleted() {

            }
        });
    }



    @Override
    public void onBackToFirstFragment() {
        ToastUtils.showLong("需要切换到默认位置");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is held statically by the application, and this stops its updates
        // once the activity is destroyed.
        AMapLocationClient client = AppApplication.mLocationClient;
        if (client != null) {
            client.stopLocation();
        }
    }
}
