package com.wellero.sszz.mywalkman.network;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one host setting of the app: the Java system property {@code mywalkman.api} (e.g. http://127.0.0.1:8090).
 * When it is set, every remote request (RetrofitClient and HttpUtils through {@link #INTERCEPTOR}, Glide through
 * {@link HostGlideModule}, jsoup through {@link JsoupUtils}) goes to that address with the original host as the first
 * path segment: http://api.zhuishushenqi.com/book/x?y=1 -> http://127.0.0.1:8090/api.zhuishushenqi.com/book/x?y=1
 * (the original port is dropped; query and body unchanged). Unset, requests go where the code names them.
 * The property is read on every request.
 */
public class ApiHost {

    public static final String PROPERTY = "mywalkman.api";

    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    };

    public static String rewrite(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    public static HttpUrl rewrite(HttpUrl url) {
        String api = System.getProperty(PROPERTY);
        HttpUrl base = api == null ? null : HttpUrl.parse(api.trim());
        // Unset, or already pointing at the setting's address: leave it.
        if (base == null || (base.host().equals(url.host()) && base.port() == url.port())) {
            return url;
        }
        HttpUrl.Builder builder = base.newBuilder().addPathSegment(url.host());
        for (String segment : url.encodedPathSegments()) {
            builder.addEncodedPathSegment(segment);
        }
        return builder.encodedQuery(url.encodedQuery()).build();
    }
}
