/*
 * Receives the results of Tencent open-API requests and only logs them: each callback writes one
 * line through LogUtils.loge naming the callback, with the JSON response or the exception message.
 * Nothing is retried, returned or shown to the user; a subclass overrides a method to act on its
 * result.
 */
package com.wellero.sszz.mywalkman.ui.user;

import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseApiListener implements IRequestListener {

    /**
     * Both arguments are ignored, so every instance behaves the same whatever name or flag is
     * passed.
     */
    public BaseApiListener(String name, boolean needReAuth) {
    }

    @Override
    public void onComplete(JSONObject response) {
        LogUtils.loge("BaseApiListener + onComplete :"+response.toString());
    }

    @Override
    public void onIOException(IOException e) {
        LogUtils.loge("BaseApiListener + onIOException :"+e.getMessage());
    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {
        LogUtils.loge("BaseApiListener + onMalformedURLException :"+e.getMessage());
    }

    @Override
    public void onJSONException(JSONException e) {
        LogUtils.loge("BaseApiListener + onJSONException :"+e.getMessage());
    }

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e) {
        LogUtils.loge("BaseApiListener + onConnectTimeoutException :"+e.getMessage());
    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {
        LogUtils.loge("BaseApiListener + onSocketTimeoutException :"+e.getMessage());
    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
        LogUtils.loge("BaseApiListener + onNetworkUnavailableException :"+e.getMessage());
    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException e) {
        LogUtils.loge("BaseApiListener + onHttpStatusException :"+e.getMessage());
    }

    /**
     * Receives failures the more specific callbacks above do not cover; only the message is
     * logged, not the stack trace.
     */
    @Override
    public void onUnknowException(Exception e) {
        LogUtils.loge("BaseApiListener + onUnknowException :"+e.getMessage());
    }
}
