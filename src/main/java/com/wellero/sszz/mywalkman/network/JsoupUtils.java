package com.wellero.sszz.mywalkman.network;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Jsoup fetches that follow the host setting ({@link ApiHost}).
 */
public class JsoupUtils {

    public static Connection connect(String url) {
        return Jsoup.connect(ApiHost.rewrite(url));
    }
}
