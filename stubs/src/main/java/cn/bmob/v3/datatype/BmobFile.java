/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3.datatype;

import android.net.Uri;

import cn.bmob.v3.LocalStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadBatchListener;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * "Uploading" copies the file under <files dir>/bmob/files; its URL is that copy's file: URI ending
 * in "?", so an image-processing suffix the app appends ("!/scale/10/rotate/auto") falls in the
 * query and the URL still loads the copy.
 */
public class BmobFile {
    private String filename;
    private String url;
    private transient File file;

    public BmobFile() {
    }

    public BmobFile(File file) {
        this.file = file;
        this.filename = file.getName();
    }

    public String getFileUrl() {
        return url;
    }

    public void uploadblock(final UploadFileListener listener) {
        try {
            keep();
            LocalStore.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(100);
                }
            });
            LocalStore.deliver(listener, null, null);
        } catch (IOException e) {
            LocalStore.deliver(listener, null, new BmobException(9015, e.getMessage()));
        }
    }

    /** onProgress and onSuccess (lists so far) after each file; onError stops at the first failure. */
    public static void uploadBatch(final String[] paths, final UploadBatchListener listener) {
        final List<BmobFile> files = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            final BmobFile f = new BmobFile(new File(paths[i]));
            try {
                f.keep();
            } catch (final IOException e) {
                LocalStore.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(9015, e.getMessage());
                    }
                });
                return;
            }
            final int index = i + 1;
            LocalStore.post(new Runnable() {
                @Override
                public void run() {
                    files.add(f);
                    urls.add(f.getFileUrl());
                    listener.onProgress(index, 100, paths.length, index * 100 / paths.length);
                    listener.onSuccess(new ArrayList<>(files), new ArrayList<>(urls));
                }
            });
        }
    }

    private void keep() throws IOException {
        File dest = new File(LocalStore.dir("files"), UUID.randomUUID().toString().substring(0, 8) + "_" + filename);
        InputStream in = new FileInputStream(file);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        url = Uri.fromFile(dest) + "?";
    }
}
