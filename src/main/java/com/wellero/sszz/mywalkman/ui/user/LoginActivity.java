/*
 * Signs a user in against accounts stored in the local GreenDao database and, on a match, also
 * logs the same account into Bmob. initView fills the phone field from the USER_ACCOUNT extra and
 * records whether the USER_LOGIN extra was passed, which later decides whether skipping login just
 * closes the screen or opens MainActivity. onClickLogin validates the input in order and hands off
 * to loginWithLocal, which stores the user through SharePrefUtil, returns RESULT_OK and finishes.
 * Other buttons open registration, password reset, and the agreement and privacy pages in
 * WebViewActivity.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.LogInListener;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.help.CheckException;
import com.wellero.sszz.mywalkman.help.CheckHelper;
import com.wellero.sszz.mywalkman.theme.StatusBarSetting;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;
import com.wellero.sszz.mywalkman.utils.ErrorCodeUtil;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.List;

/**
 * 用户数据都存放和本地数据库，未连接bmob，不会去获取用户信息
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.password)
    protected EditText password;
    @BindView(R.id.phone)
    protected EditText phone;
    @BindView(R.id.login_button)
    Button btnLogin;
    @BindView(R.id.tv_top)
    protected TextView tv_top;
    @BindView(R.id.send_code_button_not_gui)
    Button mSendCodeNoGuiBtn;
    @BindView(R.id.send_code_button)
    Button mSendCodeBtn;
    @BindView(R.id.apply_code)
    Button apply_code;
    /**
     * Its checked state is read only in onClickLogin; clicks on it reach onClick but match no case
     * there.
     */
    @BindView(R.id.check_box)
    CheckBox checkBox;

    @BindView(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @BindView(R.id.user_privacy_tv)
    TextView userPrivacyTv;

    /**
     * Created in the constructor so it exists before initView wires the input checks to the bound
     * views.
     */
    private CheckHelper checkHelper;

    /**
     * Intent extra key; any non-empty value marks the screen as opened on purpose rather than from
     * the start flow.
     */
    public static String USER_LOGIN = "USER_LOGIN";
    private String loginTag;
    private static String UserToken = "UserToken";

    /**
     * Passes neither USER_LOGIN nor USER_ACCOUNT, so declining login from here goes on to
     * MainActivity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    public LoginActivity() {
        checkHelper = new CheckHelper();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        StatusBarSetting.setTransparentForImageView(this, tv_top);
        //更新第一次标记
        SharePrefUtil.getInstance().setFirst(false);
        //如果传入了账号则把账号填上
        String user_account = getIntent().getStringExtra("USER_ACCOUNT");
        if (!TextUtils.isEmpty(user_account)) {
            phone.setText(user_account);
        }
        //是不是主动进入的登陆界面，是的话不登录时直接finish，不是则跳到主界面
        loginTag = getIntent().getStringExtra(USER_LOGIN);
        //检查是否输入完整的信息
        checkHelper.checkButtonState(btnLogin, phone, password);
        //检查输入框的输入方式
        checkHelper.checkPwdInPutType(password,this);
    }

    private void setFullScreen() {
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 5.0 及以上改用透明的状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.login_button)
    protected void onClickLogin() {
        // Both inputs are trimmed first, so "  " counts as empty and " 138 " is looked up as
        // "138".
        String accountStr = phone.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();

        // Checks stop at the first failure, in this order: empty account and empty password show
        // that field's hint as the toast, then the unchecked agreement box, then the password
        // rules.
        if (TextUtils.isEmpty(accountStr)) {
            ToastUtils.showShort(phone.getHint());
            return;
        }
        if (TextUtils.isEmpty(passwordStr)) {
            ToastUtils.showShort(password.getHint());
            return;
        }
        if (!checkBox.isChecked()) {
            ToastUtils.showShort("请仔细阅读并勾选相关协议与政策");
            return;
        }
        // CheckHelper reports a broken rule by returning false and leaving its message in this
        // CheckException.
        CheckException checkException = new CheckException();
        if (checkHelper.checkPassword(passwordStr, checkException)) {
            // The keyboard is closed only once the password passes, just before the local lookup.
            ScreenUtils.closeSoftKeyboard(btnLogin);
            loginWithLocal(accountStr, passwordStr);
        } else {
            ToastUtils.showShort(checkException.getErrorMsg());
        }
    }

    private void loginWithLocal(String phone, String pwd) {
        // Accounts are found by phone; only the first match is compared, and both phone and
        // password must equal it exactly.
        List<UserData> userInfo = GreenDaoManager.getInstance().getUserInfo(phone);
        if (ListUtils.isEmpty(userInfo)) {
            ToastUtils.showShort("用户不存在");
            return;
        }

        UserData loginInfo = userInfo.get(0);
        if (phone.equals(loginInfo.getPhone()) && pwd.equals(loginInfo.getPassword())) {
            // The local match alone decides success; the login details are stored before the cloud
            // login starts.
            SharePrefUtil.getInstance().setPassword(pwd);
            SharePrefUtil.getInstance().saveLoginUserInfo(loginInfo);
            // 收藏、好友等云端数据属于同一账号：同时登录 Bmob
            BmobUser.loginByAccount(phone, pwd, new LogInListener<UserInfoBean>() {
                @Override
                public void done(UserInfoBean userInfoBean, BmobException e) {
                    if (e == null) {
                        SharePrefUtil.getInstance().putString(SharePrefUtil.KEY_OBJECT_ID, userInfoBean.getObjectId());
                    } else {
                        ErrorCodeUtil.showErrorMsg(e);
                    }
                }
            });
            ToastUtils.showStatusView("登录成功", true);
            setResult(RESULT_OK);
            finish();
        } else {
            // An existing phone with a wrong password ends here; an unknown phone was reported
            // above.
            ToastUtils.showStatusView("密码输入错误，请重新输入", true);
        }
    }
    /**
     * 读取本地缓存的用户信息并保存密码
     */
    private void testGetCurrentUser() {
        String userName = (String) BmobUser.getObjectByKey("username");
        String userPassword = (String) BmobUser.getObjectByKey("password");
        String email = (String) BmobUser.getObjectByKey("email");
        String objectId = (String) BmobUser.getObjectByKey("objectId");
        String sessionToken = (String) BmobUser.getObjectByKey("sessionToken");
        String icon = (String) BmobUser.getObjectByKey("headIcon");
        String nickName = (String) BmobUser.getObjectByKey("nickName");
        boolean man = (boolean) BmobUser.getObjectByKey("isMan");
        UserInfoBean user = new UserInfoBean();
        user.setUsername(userName);
        user.setNickName(nickName);
        user.setMan(man);
        user.setEmail(email);
        user.setPassword(userPassword);
        user.setSessionToken(sessionToken);
        user.setIcon(icon);
        user.setObjectId(objectId);
        LogUtils.loge("获取用户信息成功：" + user.toString());
        SharePrefUtil.getInstance().setPassword(userPassword);
    }

    @OnClick({R.id.but_register, R.id.but_repassword, R.id.btn_no_login, R.id.check_box, R.id.user_agreement_tv, R.id.user_privacy_tv})
    protected void onClick(View view) {
        // One Intent is shared by the branches that start an activity by class; the check box id
        // falls through to default and does nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.but_register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.but_repassword:
                intent.setClass(this, RePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_no_login:
                //不登录：主动进入的直接关闭，否则跳到主页面
                if (!TextUtils.isEmpty(loginTag)) {
                    finish();
                } else {
                    // startActivity with a class comes from BaseActivity;
                    // overridePendingTransition after finish sets the fade used as this screen
                    // closes.
                    startActivity(MainActivity.class);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case R.id.user_agreement_tv:
                gotoAgreement();
                break;
            case R.id.user_privacy_tv:
                gotoPrivacy();
                break;
            default:
                break;
        }
    }

    private void gotoPrivacy() {
        // Both pages load a bundled HTML file from the app assets with a fixed title.
        WebViewActivity.loadUrl(this, "file:////android_asset/privacy.html", "隐私政策");

    }

    private void gotoAgreement() {
        WebViewActivity.loadUrl(this, "file:////android_asset/agreement.html", "用户协议");

    }

    /**
     * 登陆后同步当前的用户信息
     */
    private void fetchUserInfo() {
        LogUtils.loge("登陆后同步");
        BmobUser.fetchUserJsonInfo(new FetchUserInfoListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if (e == null) {
                    LogUtils.loge("同步Newest UserInfo is " + s);
                } else {
                    ErrorCodeUtil.showErrorMsg(e);
                }
            }
        });
    }
}
