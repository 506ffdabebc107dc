/*
 * Reads and writes one private SharedPreferences file that holds app flags, the night mode setting
 * and the logged-in user's fields. A lazily created singleton fetches the preferences from the
 * application context on each call. Writes use apply, so reads see them at once and they reach
 * disk in the background. saveLoginUserInfo and clearUserInfo write or remove the user keys
 * together.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.global.Constant;

/**
 * SharedPreferences 工具类：应用设置和登录用户的信息
 */
public class SharePrefUtil {

    private static final String SP_NAME = "mywalkman_config";

    private static final String KEY_IS_FIRST = "is_first";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_NICK_NAME = "user_nick_name";
    private static final String KEY_USER_HEAD = "user_head";
    private static final String KEY_USER_DESCRIPTION = "user_description";
    private static final String KEY_USER_BACKGROUND = "user_background";
    /**
     * Public so other code can read the object id by key through getString.
     */
    public static final String KEY_OBJECT_ID = "user_object_id";
    private static final String KEY_TOKEN = "user_token";

    private static SharePrefUtil mInstance;

    private SharePrefUtil() {
    }

    /**
     * synchronized so two threads calling it first can't each create an instance.
     */
    public static synchronized SharePrefUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharePrefUtil();
        }
        return mInstance;
    }

    private SharedPreferences getSp() {
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回空串
     */
    public String getString(String key) {
        // Every string getter goes through here, so a missing key reads as empty text, which
        // LoginUtils.isLogin treats as logged out.
        return getSp().getString(key, "");
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * 是否第一次进入应用，默认是
     */
    public boolean isFirst() {
        return getBoolean(KEY_IS_FIRST, true);
    }

    public void setFirst(boolean isFirst) {
        putBoolean(KEY_IS_FIRST, isFirst);
    }

    public String getPassword() {
        return getString(KEY_PASSWORD);
    }

    public void setPassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    /**
     * 保存登录用户的信息，每个用户信息的 key 都会写入。
     * 本地用户只有手机号和密码：手机号即用户名、昵称和 token，行号即 objectId。
     */
    public void saveLoginUserInfo(UserData userData) {
        // Head, description and background are overwritten with empty text so an earlier user's
        // values don't remain, and a null id is stored as empty. One editor commits all keys
        // together. The password is left to setPassword.
        String phone = userData.getPhone();
        getSp().edit()
                .putString(KEY_USER_NAME, phone)
                .putString(KEY_USER_NICK_NAME, phone)
                .putString(KEY_USER_HEAD, "")
                .putString(KEY_USER_DESCRIPTION, "")
                .putString(KEY_USER_BACKGROUND, "")
                .putString(KEY_OBJECT_ID, userData.getId() == null ? "" : String.valueOf(userData.getId()))
                .putString(KEY_TOKEN, phone)
                .apply();
    }

    /**
     * 清除登录用户的信息（退出登录）
     */
    public void clearUserInfo() {
        // Removes the password along with every user key but leaves the first-run flag and night
        // mode, so those settings outlive logout.
        getSp().edit()
                .remove(KEY_PASSWORD)
                .remove(KEY_USER_NAME)
                .remove(KEY_USER_NICK_NAME)
                .remove(KEY_USER_HEAD)
                .remove(KEY_USER_DESCRIPTION)
                .remove(KEY_USER_BACKGROUND)
                .remove(KEY_OBJECT_ID)
                .remove(KEY_TOKEN)
                .apply();
    }

    public String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public String getUserNickName() {
        return getString(KEY_USER_NICK_NAME);
    }

    public String getUserHead() {
        return getString(KEY_USER_HEAD);
    }

    public void putUserHead(String head) {
        // Apart from the password, this is the only user field with its own setter; the others
        // change only through saveLoginUserInfo.
        putString(KEY_USER_HEAD, head);
    }

    public String getUserDescription() {
        return getString(KEY_USER_DESCRIPTION);
    }

    public String getUserBackground() {
        return getString(KEY_USER_BACKGROUND);
    }

    public String getObjectId() {
        return getString(KEY_OBJECT_ID);
    }

    public String getToken() {
        return getString(KEY_TOKEN);
    }

    /**
     * 夜间模式，默认关闭
     */
    public boolean isNightModel() {
        // The key is Constant.NIGHT_MODEL rather than a key declared in this class.
        return getBoolean(Constant.NIGHT_MODEL, false);
    }
}
