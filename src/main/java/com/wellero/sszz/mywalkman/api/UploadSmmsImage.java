/*
 * Uploads a file as one multipart part. The body is wrapped in a ProgressRequestBody that reports
 * to the same observer that is later subscribed, so one observer receives both upload progress and
 * the parsed SmmsBean.
 */
package com.wellero.sszz.mywalkman.api;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.SmmsBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.network.smms.FileUploadObserver;
import com.wellero.sszz.mywalkman.network.smms.ProgressRequestBody;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传图片到 sm.ms 图床（表单字段 smfile），返回 SmmsBean，data.url 是图片地址；上传进度交给 FileUploadObserver.onProgress
 */
public class UploadSmmsImage {

    /**
     * The trailing slash lets Retrofit resolve "upload" under v2/.
     */
    public static final String SMMS_URL = "https://sm.ms/api/v2/";

    interface SmmsApi {
        @Multipart
        @POST("upload")
        Observable<SmmsBean> upload(@Part MultipartBody.Part file);
    }

    public static void upload(File file, FileUploadObserver<SmmsBean> observer) {
        ProgressRequestBody<SmmsBean> body = new ProgressRequestBody<>(file, observer);
        // The part carries the file's own name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("smfile", file.getName(), body);
        RetrofitClient.getInstance(BaseApplication.getContext(), SMMS_URL)
                .create(SmmsApi.class)
                .upload(part)
                .compose(RetrofitClient.<SmmsBean>schedulersTransformer())
                .subscribe(observer);
    }
}
