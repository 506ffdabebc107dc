/*
 * Sends a GET request with URL-encoded query parameters and reports the response body through a
 * CallBack. The body is read line by line only on status 200. It is logged as a Gson parse into
 * ArticleBean, then passed raw to success, or error is called when it is empty.
 */
package com.wellero.sszz.mywalkman.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.wellero.sszz.mywalkman.bean.ArticleBean;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpUtil {

	public static void doGet(String baseUrl,
							 Map<String, String> param,
							 final CallBack callBack) throws Exception {
		// 存放参数
		StringBuffer sbParams = new StringBuffer();
		// A null or empty map returns before any request, and no callback is made.
		if (param != null && param.size() > 0) {
			for (Iterator<String> i = param.keySet().iterator(); i.hasNext(); ) {
				// "&" goes before every pair but the first, so {a:1, b:2} becomes a=1&b=2 in the
				// map's iteration order.
				if (!TextUtils.isEmpty(sbParams.toString())) {
					sbParams.append("&");
				}
				String key = i.next();
				String value = param.get(key);
				// Only values are URL-encoded as UTF-8; keys are appended as given.
				sbParams.append(key).append("=").append(URLEncoder.encode(value, "utf-8"));
			}
		} else {
			return;
		}
		LogUtils.loge("拼接的参数：" + sbParams.toString());
		URL url = new URL(baseUrl + "?" + sbParams.toString());
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setReadTimeout(5000);
		urlConnection.setRequestMethod("GET");
		int code = urlConnection.getResponseCode();
		String result = "";
		// Any other status leaves result empty, which ends in callBack.error.
		if (code == 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String line;
			while ((line = br.readLine()) != null) {
				// Every line, including the last, gets a trailing newline.
				result += line + "\n";
			}
			br.close();
		}
		urlConnection.disconnect();
		System.out.println("请求结果：" + result);


		Gson gson = new Gson();
		ArticleBean articleBean = gson.fromJson(result, ArticleBean.class);
		// 空响应解析为 null，此时不打印
		if (articleBean != null) {
			Log.e("sss", "得到的bean：" + articleBean.toString());
		}
		if (TextUtils.isEmpty(result)) {
			// The throwable passed is null, so implementations must not dereference it.
			callBack.error(null);
		} else {
			callBack.success(result);
		}
	}


}
