/*
 * Compresses a list of image paths with the Luban library into Constant.PATH_IMAGE, showing a
 * loading dialog while it works. Each compressed file arrives separately through the listener, and
 * its absolute path is added to a list. That list goes to the callback once its size equals the
 * size of the input list. A compression error dismisses the dialog and passes the Throwable on
 * instead.
 */
package com.wellero.sszz.mywalkman.manager;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.wellero.sszz.mywalkman.global.Constant;
import com.wellero.sszz.mywalkman.interf.CommonCallBack;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.widget.loading.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompresManager {

    /**
     * The lock covers only setup. Results arrive later through the listener and are collected in
     * a list of this call's own, so two runs never mix their paths.
     */
    public static synchronized void compres(Activity activity, List<String> originalUrls,
                                            final CommonCallBack<List<String>> commonCallBack) {
        // One dialog per call, shown in onStart and dismissed on the final success or on an error.
        final Dialog dialog = CustomDialog.instance(activity);//加载跳跃的dialog
        final List<String> newUrls = new ArrayList<>();
        Luban.with(activity)
                .load(originalUrls)                     // 传人要压缩的图片列表
                .ignoreBy(100)                           //避免压缩一些比较小的图片
                .setTargetDir(Constant.PATH_IMAGE)     // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only paths that are non-empty and do not end in .gif, in any letter
                        // case, pass this predicate.
                        return !TextUtils.isEmpty(path)
                                && !(path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (dialog != null) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {//图片压缩成功后
                        LogUtils.loge("压缩成功：" + file.getAbsolutePath());
                        // Skipping a path already in the list keeps a repeated callback for the
                        // same file from counting twice toward the total.
                        if (!newUrls.contains(file.getAbsolutePath())) {
                            /**
                             * 这里设置 newUrls.size() == originalUrls.size()
                             * 为压缩图片成功个数是否等于图片url个数
                             * 防止官方回调多次
                             */
                            newUrls.add(file.getAbsolutePath());
                            // Example: three input paths lead to one onSuccess call on the
                            // callback, made when the third distinct file arrives, and the same
                            // newUrls list object is passed on.
                            if (newUrls.size() == originalUrls.size()) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                if (commonCallBack != null) {
                                    commonCallBack.onSuccess(newUrls);
                                }
                            }
                        }
                    }

                    // Each error reaches the callback by itself, and paths already gathered in
                    // newUrls are not reported.
                    @Override
                    public void onError(Throwable e) {//压缩失败
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (commonCallBack != null) {
                            commonCallBack.onError(e);
                        }
                    }
                }).launch();    //启动压缩

    }

    private void displayResult(String imgPath) {
    }
}
