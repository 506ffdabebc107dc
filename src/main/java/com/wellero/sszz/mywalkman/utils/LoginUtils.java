/*
 * Keeps login state as the saved user name in SharePrefUtil: a non-empty name means logged in. The
 * context form toasts and sends a logged-out user to LoginActivity. Logging out clears the saved
 * user data and the Bmob session.
 */
package com.wellero.sszz.mywalkman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.bmob.v3.BmobUser;

import com.wellero.sszz.mywalkman.ui.user.LoginActivity;

/**
 * 登录状态：登录用户的信息保存在 SharePrefUtil 里
 */
public class LoginUtils {

    /**
     * 是否已登录（保存了登录用户名）
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharePrefUtil.getInstance().getUserName());
    }

    /**
     * 是否已登录，未登录时提示并打开登录界面（主动进入，登录或跳过后回到当前界面）
     */
    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        ToastUtils.showShort("请先登录");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(LoginActivity.USER_LOGIN, LoginActivity.USER_LOGIN);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        SharePrefUtil.getInstance().clearUserInfo();
        BmobUser.logOut();
    }
}
