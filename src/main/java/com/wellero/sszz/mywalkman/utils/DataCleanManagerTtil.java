/*
 * Measures and empties the app's internal cache folder and, while external storage is mounted, the
 * external one as well. getTotalCacheSize sums both trees through the recursive getFolderSize and
 * formats the byte total with getFormatSize. clearAllCache walks the same two folders through the
 * recursive deleteDir.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class DataCleanManagerTtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth first, children before their folder, because File.delete fails on a folder
     * that still has entries. The first child that fails stops the walk and returns false, leaving
     * the rest in place. The given folder itself is deleted as well, and a null folder counts as
     * done.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        // listFiles gives null for a plain file or an unreadable folder, so a file counts its own
        // length and anything else counts 0.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Bytes as B/KB/MB/GB text with two decimals.
     */
    public static String getFormatSize(double size) {
        // Each unit is the previous one divided by 1024, and the first unit below 1 ends the
        // search. For example, 1536 bytes gives 1.5 KB, printed as 1.50KB, and anything under 1024
        // bytes is 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
