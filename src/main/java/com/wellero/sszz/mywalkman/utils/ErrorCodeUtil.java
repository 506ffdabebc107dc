/*
 * Turns a BmobException into a user message by mapping four known error codes to fixed texts and
 * falling back to the exception's own message.
 */
package com.wellero.sszz.mywalkman.utils;

import cn.bmob.v3.exception.BmobException;

/**
 * Shows a Bmob error to the user as a toast.
 */
public class ErrorCodeUtil {

    public static void showErrorMsg(BmobException e) {
        if (e == null) {
            return;
        }
        ToastUtils.showShort(getErrorMsg(e));
    }

    /**
     * Package-private so ExceptionUtils can log the same text that the toast shows.
     */
    static String getErrorMsg(BmobException e) {
        switch (e.getErrorCode()) {
            case 9010:
                return "网络超时";
            case 9016:
                return "无网络连接，请检查您的手机网络";
            case 101:
                return "用户名或密码不正确";
            case 202:
                return "用户名已经存在";
            default:
                return e.getMessage() != null ? e.getMessage() : "未知错误";
        }
    }
}
