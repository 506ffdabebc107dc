/*
 * Walks the account screens under Robolectric through small helpers that type into fields, click
 * and drain the main looper, and read the status toast's label. One test follows a first launch
 * from the splash through registration and login, then back to the splash, which routes to main.
 * Another triggers each login message in the order the login screen checks them and opens the
 * agreement page. The last changes a stored password and logs in with the new one.
 */
package com.wellero.sszz.mywalkman.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.main.activity.SplashActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.ui.user.RePasswordActivity;
import com.wellero.sszz.mywalkman.ui.user.RegisterActivity;
import com.wellero.sszz.mywalkman.ui.webview.WebViewActivity;
import com.wellero.sszz.mywalkman.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A user registers from the first-launch login screen, logs in and reaches the main screen;
 * the login screen's messages for empty fields, the agreement, unknown users and wrong passwords;
 * the agreement page; changing a stored password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs whatever the click posted to the main looper, so toasts and
     * started intents are in place when the test looks.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Some messages come as toasts with a custom view; their text is read from the view's label
     * rather than as plain toast text.
     */
    private static String statusToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.id_tv_loading_dialog_text)).getText().toString();
    }

    @Test
    public void registeredUserLogsInAndReachesMain() {
        // Reuses the routing test's helpers: launch and wait out the animation, grant the four
        // permissions, then take the login intent the splash started for a result.
        SplashActivity splash = StartRoutingTest.launchSplash();
        StartRoutingTest.grantRequested(splash);
        ShadowActivity.IntentForResult toLogin = StartRoutingTest.nextScreen(splash);
        // Built from that exact intent so the login's result can later be matched back to the
        // splash's request.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();

        click(login, R.id.but_register);
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.phone, "13800000000");
        type(register, R.id.password, "abc123456");
        click(register, R.id.register_button);
        // Finishing the register screen is the sign that registration went through.
        assertTrue(register.isFinishing());

        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "abc123456");
        // The agreement box must be ticked before a login is accepted, as loginMessages shows.
        click(login, R.id.check_box);
        click(login, R.id.login_button);
        assertEquals("登录成功", statusToast());
        assertTrue(login.isFinishing());
        assertTrue(LoginUtils.isLogin());
        assertEquals("13800000000", BmobUser.getCurrentUser(UserInfoBean.class).getUsername());

        // Hands the login's result code and intent back to the splash, as the system would on
        // return; the splash then starts main.
        shadowOf(splash).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(MainActivity.class.getName(),
                StartRoutingTest.nextScreen(splash).intent.getComponent().getClassName());
    }

    @Test
    public void loginMessages() {
        // One stored user, so another phone number reaches the unknown-user message, and this
        // number with a different password reaches the wrong-password message.
        GreenDaoManager.getInstance().insertUser(new UserData(null, "13800000000", "abc123456"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Each click fixes one more problem, so the messages appear in the screen's check order:
        // phone, password, agreement, unknown user, wrong password.
        click(login, R.id.login_button);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, "13900000000");
        click(login, R.id.login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "abc123456");
        click(login, R.id.login_button);
        assertEquals("请仔细阅读并勾选相关协议与政策", ShadowToast.getTextOfLatestToast());
        click(login, R.id.check_box);
        click(login, R.id.login_button);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "abc1234567");
        click(login, R.id.login_button);
        // Unlike the earlier plain toasts, the wrong-password message comes in the status toast.
        assertEquals("密码输入错误，请重新输入", statusToast());
        // A failed login neither finishes the screen nor leaves a user logged in.
        assertTrue(!login.isFinishing() && !LoginUtils.isLogin());

        click(login, R.id.user_agreement_tv);
        Intent web = shadowOf(login).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The agreement link starts the web page screen, which loads a page bundled in the app's
        // assets.
        assertEquals("file:////android_asset/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void rePasswordChangesTheStoredPassword() {
        // Registers through the screen so both the local user row and the Bmob user exist before
        // the password changes.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone, "13800000000");
        type(register, R.id.password, "abc123456");
        click(register, R.id.register_button);
        RePasswordActivity rePassword = Robolectric.buildActivity(RePasswordActivity.class).setup().get();
        type(rePassword, R.id.phone, "13800000000");
        type(rePassword, R.id.password, "new123456");
        click(rePassword, R.id.repassword_button);
        assertTrue(rePassword.isFinishing());
        // The lookup returns a list; after one registration, row 0 is that single user.
        assertEquals("new123456", GreenDaoManager.getInstance().getUserInfo("13800000000").get(0).getPassword());

        // the same account in the Bmob stand-in takes the new password too
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "new123456");
        click(login, R.id.check_box);
        click(login, R.id.login_button);
        assertEquals("13800000000", BmobUser.getCurrentUser(UserInfoBean.class).getUsername());
    }
}
