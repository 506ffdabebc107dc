/*
 * Sends a GET through the shared client from RetrofitClient and reports the outcome through the
 * two-method CallBack. A transport error or a non-2xx status goes to onFailed. Otherwise the body
 * text goes to onRequestComplete.
 */
package com.wellero.sszz.mywalkman.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET on the app's OkHttpClient (so it follows the host setting). The callback runs on OkHttp's thread.
 */
public class HttpUtils {

    public interface CallBack {
        void onRequestComplete(String result);

        void onFailed(Throwable e);
    }

    /**
     * Returns at once after enqueueing. Callers must switch threads themselves before touching
     * views.
     */
    public static void doGetAsyn(String url, final CallBack callBack) {
        Request request = new Request.Builder().url(url).get().build();
        RetrofitClient.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    // A status such as 404 or 500 becomes an IOException carrying the code and
                    // URL. It then reaches onFailed like a network error instead of handing an
                    // error page over as a result.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + call.request().url());
                    }
                    result = response.body().string();
                } catch (IOException e) {
                    callBack.onFailed(e);
                    return;
                } finally {
                    // Closing in finally releases the connection on both paths. On success this
                    // happens before onRequestComplete, because the body has already been read
                    // into a String.
                    response.close();
                }
                callBack.onRequestComplete(result);
            }
        });
    }
}
