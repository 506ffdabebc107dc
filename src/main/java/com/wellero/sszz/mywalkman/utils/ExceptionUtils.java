package com.wellero.sszz.mywalkman.utils;

import cn.bmob.v3.exception.BmobException;

/**
 * Logs a Bmob error with its code.
 */
public class ExceptionUtils {

    public static void handleException(BmobException e) {
        if (e != null) {
            LogUtils.loge("Bmob错误码：" + e.getErrorCode() + "，" + ErrorCodeUtil.getErrorMsg(e));
        }
    }
}
