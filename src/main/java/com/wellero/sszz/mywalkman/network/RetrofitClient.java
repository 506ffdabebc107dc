package com.wellero.sszz.mywalkman.network;

import android.content.Context;

import com.wellero.sszz.mywalkman.bean.BiYingImageBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit (Gson converter, RxJava 2 call adapter) on one shared OkHttpClient that follows the host setting
 * ({@link ApiHost}). One client per base URL.
 */
public class RetrofitClient {

    /** Base URL of {@link #getInstance(Context)}: the headline feed (TouTiaoApi). */
    public static final String DEFAULT_BASE_URL = "http://is.snssdk.com/";

    private static final int TIMEOUT_SECONDS = 20;
    private static final Map<String, RetrofitClient> sClients = new HashMap<>();
    private static OkHttpClient sOkHttpClient;

    private final Retrofit mRetrofit;

    /** Raw GET of a URL (relative to the base URL) with optional query parameters. */
    public interface BaseApi {
        @GET
        Flowable<ResponseBody> getData(@Url String url, @QueryMap Map<String, String> params);
    }

    /** Bing picture of the day (base http://cn.bing.com/). */
    public interface WallpaperApi {
        @GET("HPImageArchive.aspx?format=js&idx=0&n=1")
        Flowable<BiYingImageBean> getBiYingImage();
    }

    private RetrofitClient(String baseUrl, OkHttpClient client) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The OkHttpClient every request of the app goes through (also HttpUtils). */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(ApiHost.INTERCEPTOR)
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return sOkHttpClient;
    }

    public static RetrofitClient getInstance(Context context) {
        return getInstance(context, DEFAULT_BASE_URL);
    }

    public static synchronized RetrofitClient getInstance(Context context, String baseUrl) {
        RetrofitClient client = sClients.get(baseUrl);
        if (client == null) {
            client = new RetrofitClient(baseUrl, getOkHttpClient());
            sClients.put(baseUrl, client);
        }
        return client;
    }

    /** A client that adds the given headers to each request (not kept: the headers may change per call). */
    public static RetrofitClient getInstance(Context context, String baseUrl, Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return getInstance(context, baseUrl);
        }
        final Map<String, String> copy = new HashMap<>(headers);
        OkHttpClient client = getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> header : copy.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
        }).build();
        return new RetrofitClient(baseUrl, client);
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    public BaseApi createBaseApi() {
        final BaseApi api = create(BaseApi.class);
        // Retrofit refuses a null @QueryMap; callers pass null for "no extra parameters".
        return (url, params) -> api.getData(url, params == null ? new HashMap<>() : params);
    }

    public WallpaperApi createWallpaperApi() {
        return create(WallpaperApi.class);
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> schedulersFlowableTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
