// Stand-in for Luban (top.zibin.luban, not served by the registry): only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Image compression. launch() works through the paths one by one on a background thread: a path
 * the filter refuses, or a file not bigger than ignoreBy KB, comes back as it is; any other image
 * is decoded (scaled down by powers of two until its long side is at most 1920 px, turned upright
 * by its EXIF orientation) and written as a JPEG into the target directory (the app cache when
 * none is set). Results are told to the listener on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "luban");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(List<String> list) {
            if (list != null) {
                paths.addAll(list);
            }
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            for (final String path : paths) {
                EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                        try {
                            if (path == null) {
                                throw new NullPointerException("image file cannot be null");
                            }
                            final File result = compress(path);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        } catch (final Throwable e) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                });
            }
        }

        private void post(Runnable action) {
            if (listener != null) {
                handler.post(action);
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (!source.exists()) {
                throw new IOException("no such image: " + path);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Unlike Luban, which works out its sample size from the image's aspect ratio and long
            // side, this stub only doubles the sample until the long side fits 1920. For example,
            // 4000 px gives sample 2 (2000, still too long), then 4 (1000).
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create directory: " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static int rotation(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
