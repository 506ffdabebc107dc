package com.wellero.sszz.mywalkman.api;

import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 头条 feed (base URL RetrofitClient.DEFAULT_BASE_URL). Both requests read one channel's articles older
 * than max_behot_time (seconds; left out on the first request); they differ only in how the feed is
 * entered.
 */
public interface TouTiaoApi {

    /**
     * 获取新闻文章
     *
     * @param category     channel id (R.array.mobile_news_id)
     * @param maxBehotTime behot_time of the last article shown, or null
     */
    @GET("api/news/feed/v62/?refer=1&tt_from=enter_auto")
    Observable<MultiNewsArticleBean> getNewsArticle(@Query("category") String category,
                                                    @Query("max_behot_time") String maxBehotTime);

    /**
     * Same feed, entered by a pull.
     */
    @GET("api/news/feed/v62/?refer=1&tt_from=pull")
    Observable<MultiNewsArticleBean> getNewsArticleByPull(@Query("category") String category,
                                                     @Query("max_behot_time") String maxBehotTime);
}
