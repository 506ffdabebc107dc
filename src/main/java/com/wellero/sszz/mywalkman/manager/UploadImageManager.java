/*
 * Uploads local image files to Bmob file storage in one batch call. While it runs, it shows
 * per-image progress as a notification, and it passes the URLs to the caller's listener once every
 * file is done. Separately, uploadBack turns URLs into OnlinePictureBean rows in mList and saves
 * them in insert batches of at most 50. Each saved full chunk is cut from mList, and a GET_DATA
 * message to mHandler calls upload(mList) again. The cycle repeats until 50 or fewer rows remain,
 * which go out in one final batch.
 */
package com.wellero.sszz.mywalkman.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.wellero.sszz.mywalkman.api.IPublishProgress;
import com.wellero.sszz.mywalkman.api.MyAsyncTask;
import com.wellero.sszz.mywalkman.interf.UploadImageListener;
import com.wellero.sszz.mywalkman.ui.friend_circle.OnlinePictureBean;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.notify.NotificationUtil;
import com.wellero.sszz.mywalkman.widget.loading.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量上传图片
 */
public class UploadImageManager {

    /**
     * One process-wide instance. It keeps the application Context of the first getInstance call,
     * so no Activity outlives its screen here, and later arguments are ignored.
     */
    private static UploadImageManager mInstance;
    private Context mContext;
    /**
     * Only the error path of uploadImages touches this dialog, to dismiss it.
     */
    private final CustomDialog mDialog;
    private List<OnlinePictureBean> mPictures = new ArrayList<>();
    /**
     * Rows still waiting to be saved. upload shrinks it one chunk at a time, and mHandler feeds
     * the field back in, so the chain continues with whatever list uploadBack last assigned.
     */
    private List<BmobObject> mList;
    /**
     * Message code that mHandler matches to start the next chunk.
     */
    private static final int GET_DATA = 680;

    private UploadImageManager(Context context) {
        mContext = context.getApplicationContext();
        mDialog = CustomDialog.instance(mContext);
    }

    /**
     * Double-checked locking takes the lock only while no instance exists. The inner check stops
     * two threads that both saw null from each building one.
     */
    public static UploadImageManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UploadImageManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadImageManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 批量上传本地图片
     *
     * @param path 图片的本地路径
     */
    public void uploadImages(List<String> path, final UploadImageListener<List<String>> listener) {
        // With an empty list nothing is uploaded and the listener is never called.
        if (ListUtils.isEmpty(path)) {
            return;
        }
        String[] array = path.toArray(new String[path.size()]);

        BmobFile.uploadBatch(array, new UploadBatchListener() {
            @Override
            public void onSuccess(List<BmobFile> files, List<String> urls) {
                // The listener fires only when the URL count equals the number of paths, e.g. 3
                // paths need 3 URLs; any call with fewer URLs is ignored.
                if (ListUtils.isNotEmpty(urls) && urls.size() == array.length) {
                    LogUtils.loge("上传完成：" + urls.toString());
                    if (listener != null)
                        listener.onSuccess(urls);
                }
            }

            @Override
            public void onProgress(int curIndex, int curPercent, int total, int totalPercent) {
                LogUtils.logd("当前图片：" + curIndex + "，当前进度：" + curPercent + ",总共：" + total + ",总进度：" + totalPercent);
                // For curIndex 2 and total 5 this reads "正在上传第2/5张图片".
                String progressText = "正在上传第" + curIndex + "/" + total + "张图片";
                // Every progress call passes the same id 888 and an intent that opens MainActivity
                // with action "notify". NEW_TASK is the flag Android requires to start an Activity
                // from a non-Activity context, such as the application context held here.
                Intent notifyIntent = new Intent(mContext, MainActivity.class);
                notifyIntent.setAction("notify");
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NotificationUtil.getInstance(mContext).showNotify(888, progressText, notifyIntent);
            }

            @Override
            public void onError(int code, String msg) {
                // The numeric code is only logged; the listener receives an Exception carrying
                // just the message.
                LogUtils.loge("错误码" + code + ",错误描述：" + msg);
                if (mDialog != null)
                    mDialog.dismiss();
                if (listener != null)
                    listener.onError(new Exception(msg));
            }
        });
    }

    /**
     * Each URL becomes a row with an empty folder title and the current time in milliseconds as a
     * string. For example, 120 URLs are saved as chunks of 50, 50 and 20.
     */
    public void uploadBack(List<String> pathList) {
        //网络地址添加到BMOB
        mList = new ArrayList<>();
        for (String path : pathList) {
            OnlinePictureBean bean = new OnlinePictureBean();
            bean.coverUrl = path;
            bean.folderTittle = "";
            bean.updateTime = "" + System.currentTimeMillis();
            mList.add(bean);
        }
        //批量上传最大50条，如果大于50条，需要多次保存操作
        upload(mList);
    }

    /**
     * @param list 批量保存数据
     */
    private void upload(final List<BmobObject> list) {
        // Tracing 120 rows: the first call sends rows 0–49 and leaves 70, the second sends 50 and
        // leaves 20, and the third takes the else branch, which posts no further message.
        if (list.size() > 50) {
            //对于大于50的情况，需要进行分页上传，每次最多上传50条
            BmobBatch batch = new BmobBatch();
            batch.insertBatch(list.subList(0, 50)).doBatch(new QueryListListener<BatchResult>() {
                @Override
                public void done(List<BatchResult> results, BmobException ex) {
                    if (ex == null) {
                        // Per-row results are only logged on success. A row that failed inside a
                        // successful batch is still removed with its chunk below and is not
                        // retried.
                        for (int i = 0; i < results.size(); i++) {
                            BatchResult result = results.get(i);
                            BmobException error = result.getError();
                            if (error == null) {
                                LogUtils.loge("list 大于50 上传第：" + i);
                            }
                        }
                    } else {
                        // A failed batch keeps its rows in the list and sends no further chunk.
                        LogUtils.loge("批量保存失败：" + ex.getMessage());
                        return;
                    }
                    // Only a saved chunk is taken off the same list that the handler passes back
                    // to upload().
                    list.removeAll(list.subList(0, 50));
                    // The next chunk starts from the handler's looper rather than from inside this
                    // callback.
                    mHandler.sendEmptyMessage(GET_DATA);
                }
            });
        } else {
            BmobBatch batch = new BmobBatch();
            batch.insertBatch(list).doBatch(new QueryListListener<BatchResult>() {
                @Override
                public void done(List<BatchResult> results, BmobException ex) {
                    if (ex == null) {
                        for (int i = 0; i < results.size(); i++) {
                            BatchResult result = results.get(i);
                            BmobException error = result.getError();
                            if (error == null) {
                                LogUtils.loge("list 小于50 上传第：" + i);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the manager, so
     * getInstance must first run on a thread that has one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_DATA) {
                upload(mList);
            }
        }
    };

    public void uploadByAsyncTask() {
        MyAsyncTask.newBuilder().
                setPreExecute(new MyAsyncTask.IPreExecute() {
                    @Override
                    public void onPreExecute() {

                    }
                }).
                setDoInBackground(new MyAsyncTask.IDoInBackground<Integer, Integer, String>() {
                    @Override
                    public String doInBackground(IPublishProgress<Integer> publishProgress, Integer[] input) {
                        return null;
                    }
                }).
                setProgressUpdate(new MyAsyncTask.IProgressUpdate<Integer>() {
                    @Override
                    public void onProgressUpdate(Integer[] values) {

                    }
                }).
                setViewActive(new MyAsyncTask.IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return false;
                    }
                }).
                setPostExecute(new MyAsyncTask.IPostExecute<String>() {
                    @Override
                    public void onPostExecute(String result) {

                    }
                }).start(0);
    }

}
