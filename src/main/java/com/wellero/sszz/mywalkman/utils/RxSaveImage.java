/*
 * Saves a remote picture to the public Pictures folder. saveImageToGallery runs the download on an
 * io thread, then on the main thread registers the file with the media scanner and toasts its
 * folder; on any error it logs and toasts instead. getSaveFile fixes the target path before the
 * download writes to it.
 */
package com.wellero.sszz.mywalkman.utils;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture (through the app's OkHttpClient, so the host setting applies) into
 * Pictures/MyWalkman, tells the media scanner about it and toasts where it went.
 */
public class RxSaveImage {

    public static final String SAVE_FOLDER = "MyWalkman";

    /**
     * The file a picture is saved to: Pictures/MyWalkman/&lt;title&gt;_&lt;url hash&gt;.jpg, so pictures with
     * the same title (one site) do not overwrite each other and saving one picture twice keeps one file.
     */
    public static File getSaveFile(String url, String title) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SAVE_FOLDER);
        // A blank title becomes picture, and characters a file name can't hold become '_', so a
        // title with a slash stays one name instead of making a subfolder. url must be non-null
        // here, which saveImageToGallery checks first.
        String name = (TextUtils.isEmpty(title) ? "picture" : title.replaceAll("[\\\\/:*?\"<>|]", "_"))
                + "_" + Integer.toHexString(url.hashCode()) + ".jpg";
        return new File(dir, name);
    }

    public static void saveImageToGallery(final Activity context, final String url, final String title) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("获取图片异常");
            return;
        }
        // fromCallable defers the blocking download until subscription. Any IOException it throws
        // reaches the error consumer instead of crashing.
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return download(url, getSaveFile(url, title));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The scan makes the new file show up in gallery apps.
                        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                        ToastUtils.showShort("图片已保存至 " + file.getParent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.loge("保存图片失败:" + throwable);
                        ToastUtils.showShort("保存失败");
                    }
                });
    }

    private static File download(String url, File file) throws IOException {
        // execute() blocks, so this must run off the main thread, as the io scheduler in
        // saveImageToGallery ensures.
        Response response = RetrofitClient.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            File dir = file.getParentFile();
            // Creates Pictures/MyWalkman on first use. If the folder cannot be made, the save
            // fails.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // The output is closed even when the copy throws. The outer finally closes the
                // response, which releases the body stream and the connection.
                out.close();
            }
            return file;
        } finally {
            response.close();
        }
    }
}
