/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.datatype.BmobFile;

import java.util.List;

/** onSuccess is called after each file with the lists so far; the last call carries all of them. */
public abstract class UploadBatchListener extends BmobCallback {
    public abstract void onSuccess(List<BmobFile> files, List<String> urls);

    public abstract void onProgress(int curIndex, int curPercent, int total, int totalPercent);

    public abstract void onError(int code, String msg);
}
