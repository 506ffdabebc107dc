/*
 * Declares the app's Retrofit endpoints, along with the base-address and path constants kept
 * beside them. Each method maps to one HTTP request: the annotation gives the verb and relative
 * path, @Path fills braces in that path, @Query appends parameters, @Url replaces the whole
 * address and @Field builds a form body. Return types are RxJava 2 streams, so no request goes out
 * until something subscribes, and each subscription sends its own request. The interface sets no
 * base URL, so relative paths resolve against whichever base the Retrofit instance that creates it
 * was given.
 */
package com.wellero.sszz.mywalkman.api;

import com.wellero.sszz.mywalkman.bean.ArticleBean;
import com.wellero.sszz.mywalkman.bean.ArticleDetailListBean;
import com.wellero.sszz.mywalkman.bean.BaseBean;
import com.wellero.sszz.mywalkman.bean.BookData;
import com.wellero.sszz.mywalkman.bean.BookDetailBean;
import com.wellero.sszz.mywalkman.bean.BookHotReview;
import com.wellero.sszz.mywalkman.bean.BookRankDataBean;
import com.wellero.sszz.mywalkman.bean.BookTocBean;
import com.wellero.sszz.mywalkman.bean.ChapterInfoPackage;
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.DailyListBean;
import com.wellero.sszz.mywalkman.bean.DailySentenceBean;
import com.wellero.sszz.mywalkman.bean.DialogueBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsArticleBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.GankTodayBean;
import com.wellero.sszz.mywalkman.bean.GirlData;
import com.wellero.sszz.mywalkman.bean.HotDataBean;
import com.wellero.sszz.mywalkman.bean.HotSearchWordBean;
import com.wellero.sszz.mywalkman.bean.JdDetailBean;
import com.wellero.sszz.mywalkman.bean.JokeBean;
import com.wellero.sszz.mywalkman.bean.KeyWordPrompt;
import com.wellero.sszz.mywalkman.bean.MovieInfo;
import com.wellero.sszz.mywalkman.bean.MoviePlayInfo;
import com.wellero.sszz.mywalkman.bean.MoviesListBean;
import com.wellero.sszz.mywalkman.bean.NewsDetail;
import com.wellero.sszz.mywalkman.bean.OnLineMovieBean;
import com.wellero.sszz.mywalkman.bean.OneListBean;
import com.wellero.sszz.mywalkman.bean.PixabayBean;
import com.wellero.sszz.mywalkman.bean.QiWenBean;
import com.wellero.sszz.mywalkman.bean.QsbkListBean;
import com.wellero.sszz.mywalkman.bean.RecommendBookBean;
import com.wellero.sszz.mywalkman.bean.SearchBookBean;
import com.wellero.sszz.mywalkman.bean.ShenHuiFuBean;
import com.wellero.sszz.mywalkman.bean.ThemeInfoListBean;
import com.wellero.sszz.mywalkman.bean.ThemeListBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.bean.TodayHistoryBean;
import com.wellero.sszz.mywalkman.bean.TodayPoetryBean;
import com.wellero.sszz.mywalkman.bean.TxNewsDetail;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.bean.VideoDetailBean;
import com.wellero.sszz.mywalkman.bean.WXHotBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final; this one and WEIXIN_HOT hold the same
     * value.
     */
    String TIAN_XING_URL = "http://api.tianapi.com/";
    String WEIXIN_HOT = "http://api.tianapi.com/";
    String MUSIC_BASE_URL = "http://tingapi.ting.baidu.com/v1/restserver/";
    String API_JIAN_DAN = "http://i.jandan.net/";
    String API_NHDZ = "https://ic.snssdk.com/";
    String API_QSBK = "http://m2.qiushibaike999.com/";
    String ONE_ARTICLE_URL = "http://v3.wufazhuce.com:8000/api/";

    /**
     * This is a compile-time constant, so it can serve as the annotation value of
     * getArticleIdList; its query string is sent unchanged on every call.
     */
    String IDLIST_URL = "onelist/idlist/?channel=wdj&version=4.0.2&uuid=ffffffff-a90e-706a-63f7-ccf973aae5ee&platform=android";

    String ONELIST_URL = "onelist/{data}/0?channel=wdj&version=4.0.2&uuid=ffffffff-a90e-706a-63f7-ccf973aae5ee&platform=android";

    String DETAIL_URL = "essay/item_id?channel=wdj&source=summary&source_id=9261&version=4.0.2&uuid=ffffffff-a90e-706a-63f7-ccf973aae5ee&platform=android";

    String COMMENT_URL = "comment/praiseandtime/essay/item_id/0?channel=wdj&version=4.0.2&uuid=ffffffff-a90e-706a-63f7-ccf973aae5ee&platform=android";

    String NETEAST_HOST = "http://c.m.163.com/";


    /**
     * Differs from BASE_GANK only in its scheme.
     */
    String SINA_PHOTO_HOST = "https://gank.io/api/";
    String MOVIE_API_URL = "http://api.svipmovie.com/front/";
    /**
     * Holds the same value as MOVIE_BASE_URL_TYPE.
     */
    String MOVIE_BASE_URL_HOT = "http://203.0.113.10:8080/RecommendMovie/";
    String MOVIE_BASE_URL_TYPE = "http://203.0.113.10:8080/RecommendMovie/";
    String PHOTO_BASE_URL = "http://203.0.113.10:8080/";
    String NEW_VIDEO_BASE = "http://api.iclient.ifeng.com/";
    String JIN_SHAN_BASE_URL = "http://open.iciba.com/";
    String NEWS_DETAIL_HOST = "http://kaku.com/";


    /**
     * TODAY_ARTICLE_INFO and RANDOM_ARTICLE_INFO are full addresses that extend this base with
     * article/today and article/random; getTodayArticle uses the same article/today path, but
     * relative to a base.
     */
    String TODAY_ARTICLE_BASE = "https://interface.meiriyiwen.com/";
    String TODAY_ARTICLE_INFO = "https://interface.meiriyiwen.com/article/today";
    String RANDOM_ARTICLE_INFO = "https://interface.meiriyiwen.com/article/random";
    String RANDOM_PICTURE = "https://api.uomg.com/api/rand.img1";
    String RANDOM_PICTURE_VERITAL = "https://api.uomg.com/api/rand.img2";


    /**
     * These three share a host and differ only in their numeric path segment, 4, 2 or 3.
     */
    String ZHI_HU_DAILY = "http://news-at.zhihu.com/api/4/";
    String ZHI_HU_HOT = "http://news-at.zhihu.com/api/2/";
    String ZHI_HU_COLUMN = "http://news-at.zhihu.com/api/3/";
    String WAN_ANDROID_URL = "http://www.wanandroid.com/";
    String BASE_PIXABAY = "https://pixabay.com/";
    String BASE_GANK = "http://gank.io/api/";
    String TODAY_POETRY = "https://v2.jinrishici.com/";

    String BOOK_BASE_URL = "http://api.zhuishushenqi.com";
    String BOOK_CHAPTER = "http://chapter2.zhuishushenqi.com";
    String BOOK_IMG_BASE_URL = "http://statics.zhuishushenqi.com";

    String TU_CHAO_ID = "YOUR_TUCAO_PRODUCT_ID";
    String TU_CHAO_URL = "https://support.qq.com/product/";

    /**
     * 腾讯新闻
     */
    @GET("allnews/index")
    Observable<BaseResponse<List<TxNewsDetail>>> getNewsList(@Query("key") String key,
                                                             @Query("col") int col,
                                                             @Query("num") int num,
                                                             @Query("page") int page);

    /**
     * Pages with key, num and page like getNewsList, but returns a backpressure-aware Flowable
     * with the list wrapped in BaseResponse.
     */
    @GET("qiwen/index")
    Flowable<BaseResponse<List<QiWenBean>>> getQiWen(@Query("key") String key, @Query("num") int num, @Query("page") int page);

    @GET("txapi/godreply/index")
    Flowable<BaseResponse<List<ShenHuiFuBean>>> getShenHuiFu(@Query("key") String key, @Query("num") int num, @Query("page") int page);

    /**
     * The trailing slash in the path is kept. key, num, page and word become query parameters, and
     * Retrofit leaves out word when it is null.
     */
    @GET("wxnew/")
    Observable<WXHotBean> searchWXdata(@Query("key") String key,
                                       @Query("num") int num,
                                       @Query("page") int page,
                                       @Query("word") String word);

    /**
     * 今日历史
     */
    @GET("txapi/lishi/index")
    Flowable<BaseResponse<List<TodayHistoryBean>>> getTodayHistory(@Query("key") String key,
                                                                   @Query("date") String date);

    /**
     * Sends only the key, with no paging parameters, so each call asks for the same request.
     */
    @GET("txapi/dialogue/index")
    Flowable<BaseResponse<List<DialogueBean>>> getDialogue(@Query("key") String key);


    @GET
    Observable<JdDetailBean> getJianDanDetail(@Url String url,
                                              @Query("oxwlxojflwblxbsapi") String data,
                                              @Query(value = "page") int page);

    @GET
    Observable<FreshNewsBean> getFreshNews(@Url String url,
                                           @Query("oxwlxojflwblxbsapi") String data,
                                           @Query(value = "include") String include,
                                           @Query(value = "page") int page,
                                           @Query(value = "custom_fields") String fields,
                                           @Query(value = "dev") String dev
    );

    /**
     * itemId goes out as the id parameter, and the result comes back as a Flowable rather than the
     * Observable of getFreshNews.
     */
    @GET
    Flowable<FreshNewsArticleBean> getFreshNewsArticle(@Url String url,
                                                       @Query("oxwlxojflwblxbsapi") String data,
                                                       @Query("include") String include,
                                                       @Query("id") int itemId
    );


    /**
     * The path has no leading slash, so it is appended to the base URL's path instead of replacing
     * it.
     */
    @GET("token")
    Flowable<BaseBean> getTodayPoetryToken();

    /**
     * {url} is a single path segment: Retrofit percent-encodes the value by default, so a slash
     * inside urlType does not split it into several segments.
     */
    @GET("{url}")
    Flowable<BaseResponse<ArticleBean>> getArticleDetail(
            @Path("url") String urlType);

    /**
     * The shared constant is the path, so its fixed query string goes out with every call.
     */
    @GET(IDLIST_URL)
    Observable<OneListBean> getArticleIdList();

    @GET(ONELIST_URL)
    Observable<ArticleDetailListBean> getArticleList(@Path("data") String data);

    /**
     * Returns OkHttp's raw ResponseBody with no converter applied; the subscriber must read it
     * fully or close it so the connection is released.
     */
    @GET
    Observable<ResponseBody> getNewsBodyHtmlPhoto(@Url String url);

    @GET
    ("ifengvideoList")
    Flowable<List<VideoChannelBean>> getVideoChannel(@Query("page") int page);

    /**
     * Uses the same path as getVideoChannel; only the added listtype and typeid parameters tell
     * the two requests apart.
     */
    @GET
    ("ifengvideoList")
    Flowable<List<VideoDetailBean>> getVideoDetail(@Query("page") int page, @Query("listtype") String type, @Query("typeid") String typeid);

    /**
     * The trailing slash in the path is kept, and src, num and page are sent as query parameters.
     */
    @GET("txapi/wxhome/")
    Observable<BaseResponse<List<WxHomeBean>>> getWXChoiceData(@Query("key") String key,
                                                               @Query("src") String src,
                                                               @Query("num") int num,
                                                               @Query("page") int page);


    /**
     * id goes out as catalogId and page as pnum.
     */
    @GET("columns/getVideoList.do")
    Observable<MoviesListBean> getTypedVideos(@Query("catalogId") String id, @Query("pnum") int page);

    @GET("homePageApi/homePage.do")
    Observable<OnLineMovieBean> getOnlineMovies();

    /**
     * id is sent as the mediaId query parameter.
     */
    @GET("videoDetailApi/videoDetail.do")
    Observable<MoviePlayInfo> getMovieDaily(@Query("mediaId") String id);

    @GET("sections")
    Observable<ColumnListBean> getColumnList();

    /**
     * The int is written into the path, so a columnId of 42 gives section/42.
     */
    @GET("section/{id}")
    Observable<ColumnDetailListBean> getColumnChildList(@Path("id") int columnId);

    @GET("themes")
    Observable<ThemeListBean> getThemeData();

    /**
     * A themeId of 7 gives theme/7.
     */
    @GET("theme/{id}")
    Observable<ThemeInfoListBean> getThemeChildList(@Path("id") int themeId);

    @GET("news/latest")
    Observable<DailyListBean> getZhiHuDailyData();

    /**
     * date is an int printed into the path as it is, so its digits form the whole segment.
     */
    @GET("news/before/{id}")
    Observable<DailyListBean> getZhiHuBeforeDate(@Path("id") int date);

    @GET("news/{id}")
    Observable<DailyDetailBean> getDailyDetail(@Path("id") int id);

    @GET("news/hot")
    Observable<HotDataBean> getHotDataList();

    @GET("today")
    Observable<GankTodayBean> getGankToday();

    /**
     * Both placeholders are filled, so type "abc" with startPage 20 gives
     * nc/video/list/abc/n/20-10.html. The body is declared as a Map, so the caller looks up its
     * list by key instead of reading a named field.
     */
    @GET("nc/video/list/{type}/n/{startPage}-10.html")
    Observable<Map<String, List<VideoData>>> getVideoList(@Path("type") String type, @Path("startPage") int startPage);


    @GET("one.json")
    Observable<TodayPoetryBean> getTodayPoetry();

    /**
     * The path already carries a fixed query string, and page is appended after it, so every call
     * repeats the same fixed values and only page changes.
     */
    @GET("neihan/stream/mix/v1/?mpic=2&essence=1&content_type=-102&message_cursor=-1&bd_Stringitude=113.369569&bd_latitude=23.149678&bd_city=广州市&am_Stringitude=113.367846&am_latitude=23.149878&am_city=广州市&am_loc_time=1465213692154&count=30&min_time=1465213700&screen_width=720&iid=4512422578&device_id=17215021497&ac=wifi&channel=NHSQH5AN&aid=7&app_name=joke_essay&version_code=431&device_platform=android&ssmix=a&device_type=6s+Plus&os_api=19&os_version=4.4.2&uuid=864394108025091&openudid=80FA5B208E050000&manifest_version_code=431")
    Observable<JokeBean> getNhdzList(@Query("page") int page);


    @GET("dsapi")
    Flowable<DailySentenceBean> getDailySentence();

    /**
     * The doubled parentheses around "page" are just a parenthesized expression, so the parameter
     * name is still page.
     */
    @GET("article/list/text")
    Observable<QsbkListBean> getQsbkList(@Query(("page")) int page);

    @FormUrlEncoded
    @POST("user/login")
    Observable<UserInfoBean> login(@Field("username") String username, @Field("password") String password);

    //搜索书籍
    @GET("/book/fuzzy-search")
    Observable<SearchBookBean> getSearchBook(@Query("query") String bookname);

    /**
     * Paths that start with "/" resolve from the base URL's host root and drop any base path.
     * bookId fills the path, while view is sent as a query parameter.
     */
    @GET("/mix-atoc/{bookId}")
    Observable<BookTocBean> getBookToc(@Path("bookId") String bookId, @Query("view") String view);

    /**
     * The Single emits one ChapterInfoPackage or an error; the url value becomes one
     * percent-encoded segment, so any slash in it is escaped.
     */
    @GET("/chapter/{url}")
    Single<ChapterInfoPackage> getChapterInfo(@Path("url") String url);

    @GET("/book/hot-word")
    Observable<HotSearchWordBean> getHotWords();

    @GET("/book/auto-complete")
    Observable<KeyWordPrompt> getKeyPrompts(@Query("query") String bookname);

    /**
     * bookId is sent as the book query parameter, not in the path.
     */
    @GET("/post/review/best-by-book")
    Observable<BookHotReview> getHotReview(@Query("book") String bookId);

    @GET("/book/{bookId}")
    Observable<BookDetailBean> getBookDetail(@Path("bookId") String bookId);

    @GET("/ranking/gender")
    Observable<BookRankDataBean> getBookRankData();

    @GET("/ranking/{rankingId}")
    Observable<BookData> getRanking(@Path("rankingId") String rankingId);

    /**
     * limit is a String query parameter, so "5" appends limit=5 after the filled-in path.
     */
    @GET("/book-list/{bookId}/recommend")
    Observable<RecommendBookBean> getRecommendBookList(@Path("bookId") String bookId, @Query("limit") String limit);


    /**
     * page 1 with count 20 gives v2/data/category/Girl/type/Girl/page/1/count/20.
     */
    @GET("v2/data/category/Girl/type/Girl/page/{page}/count/{count}")
    Observable<GirlData> getPhotoList(@Path("page") int page,
                                      @Path("count") int count);

    /**
     * The body is read as a Map from String keys to NewsDetail, so the caller fetches its entry by
     * key.
     */
    @GET("nc/article/{postId}/full.html")
    Observable<Map<String, NewsDetail>> getNewsDetail(
            @Path("postId") String postId);


    /**
     * pageSize and pageNow are always sent because they are ints, while a null type or genres is
     * left out of the query.
     */
    @GET("getMoviesByPage.action")
    Observable<Map<String, List<MovieInfo>>> getMoiveByType(@Query("pageSize") int pageSize, @Query("pageNow") int pageNow,
                                                            @Query("type") String type, @Query("genres") String genres);

    /**
     * dev is the only parameter; when it is null, the bare path is requested.
     */
    @GET("article/today")
    Observable<TodayArticleBean> getTodayArticle(@Query("dev") String dev);

    /**
     * perPage goes out under the name per_page, next to key and page.
     */
    @GET("api/")
    Observable<PixabayBean> getPixabayList(@Query("key") String key, @Query("page") int page, @Query("per_page") int perPage);

}
