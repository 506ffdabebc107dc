package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.global.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

/**
 * File helpers: cache folder, files for pictures, FileProvider uris, copying.
 */
public class FileUtils {

    /**
     * The app's cache folder: the external one when storage is mounted, else the internal one.
     */
    public static String getCachePath() {
        Context context = BaseApplication.getContext();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /**
     * The host part of a url ("http://a.b.com/x.jpg" -> "a.b.com"); the url itself when it has
     * none.
     */
    public static String getDomain(String url) {
        if (url == null) {
            return "";
        }
        try {
            String host = new URI(url.trim().replace(" ", "%20")).getHost();
            return host != null ? host : url;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * A new file named {@code name}: type 1 is a picture (.jpg under Constant.PATH_IMAGE), any
     * other type goes to the cache folder. The parent folder is created.
     */
    public static File getFile(String name, int type) {
        File dir = type == 1 ? new File(Constant.PATH_IMAGE) : new File(getCachePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, type == 1 ? name + ".jpg" : name);
    }

    /**
     * A content uri through the app's FileProvider (Android 7+), else a file uri.
     */
    public static Uri getUriFromFile(File file) {
        Context context = BaseApplication.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, Constant.AUTHORITIES, file);
        }
        return Uri.fromFile(file);
    }

    public static void copyFile(File source, File target) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
}
