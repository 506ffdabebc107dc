/*
 * Writes and reads Serializable values with Java object streams, one file per key hashCode. get
 * builds a new instance on each call and creates the folder when it is missing. put overwrites.
 * getAsObject and getAsString return null on a missing file or any read error, and remove deletes
 * the file.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small on-disk cache: each key is a file holding one serialized object, under the app's
 * cache folder ("ACache").
 */
public class ACache {
    private static final String DIR_NAME = "ACache";
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), DIR_NAME));
    }

    private File fileOf(String key) {
        // The file name is the key's decimal hashCode, so key "a" is stored as file 97. A null key
        // throws here.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a second put replaces the earlier
            // value.
            out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
            out.writeObject(value);
        } catch (Exception e) {
            LogUtils.loge("ACache.put " + key + ": " + e);
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * The object stored under key, or null when there is none or it can't be read.
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            LogUtils.loge("ACache.getAsObject " + key + ": " + e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A stored value of another type, such as an Integer, gives null.
        return value instanceof String ? (String) value : null;
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key.
        return fileOf(key).delete();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
