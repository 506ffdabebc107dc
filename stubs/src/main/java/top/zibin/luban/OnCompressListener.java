// Stand-in for Luban (top.zibin.luban, not served by the registry): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Progress of a compression run, told on the main thread: per image onStart, then onSuccess with
 * the resulting file or onError.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
