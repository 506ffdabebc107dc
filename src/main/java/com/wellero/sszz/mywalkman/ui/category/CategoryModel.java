/*
 * The network side of the category contract. Each method builds an RxJava stream through
 * RetrofitClient or HttpUtils, applies the shared scheduler transformer and returns it
 * unsubscribed, so each subscription issues its own request. loadCategoryVideo also saves the
 * fetched channel list as JSON in shared preferences. The poetry data takes two calls:
 * getPoetryToken first, then getTodayPoetry with that token. The today article can be loaded
 * either through an HttpUtils callback bridged into a Flowable or through Retrofit.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.text.TextUtils;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BaseBean;
import com.wellero.sszz.mywalkman.bean.GankTodayBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.bean.TodayPoetryBean;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.network.HttpUtils;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.FastJsonUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryModel implements CategoryContract.Model {

    @Override
    public Flowable<List<VideoChannelBean>> loadCategoryVideo() {
        return RetrofitClient.getInstance(BaseApplication.getContext(),"http://api.iclient.ifeng.com/")
                .create(ApiService.class)
                .getVideoChannel(1)
                .map(new Function<List<VideoChannelBean>, List<VideoChannelBean>>() {
                    @Override
                    public List<VideoChannelBean> apply(List<VideoChannelBean> videoChannelBeans) throws Exception {
                        //本地化，视频频道
                        String videoChannelData = FastJsonUtils.toJsonString(videoChannelBeans);

                        // Each successful load overwrites the previous value under this key; any
                        // reader must use the same key string.
                        SharePrefUtil.getInstance().putString("video_channel_data",videoChannelData);
                        return videoChannelBeans;
                    }
                })
                .compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Observable<GankTodayBean> getTodayGank() {
        return RetrofitClient.getInstance(BaseApplication.getContext(),"http://gank.io/api/")
                .create(ApiService.class)
                .getGankToday()
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Flowable<BaseBean> getPoetryToken() {
        // The token is returned wrapped in a BaseBean; the caller must extract it and pass it to
        // getTodayPoetry.
        return RetrofitClient.getInstance(BaseApplication.getContext(),"https://v2.jinrishici.com/")
                .create(ApiService.class)
                .getTodayPoetryToken()
                .compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Observable<TodayPoetryBean> getTodayPoetry(String token) {
        // A null or empty token leaves the map empty, so the request is sent with no X-User-Token
        // header.
        Map<String,String> headers = new HashMap<>();
        if(!TextUtils.isEmpty(token)){
            headers.put("X-User-Token",token);
        }
        // This overload of getInstance takes the header map, unlike the other methods, which pass
        // none.
        return RetrofitClient.getInstance(BaseApplication.getContext(),"https://v2.jinrishici.com/",headers)
                .create(ApiService.class)
                .getTodayPoetry()
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Flowable<TodayArticleBean> getTodayArticle() {
        // Bridges the HttpUtils callback API into a Flowable that emits one article and then
        // completes, or fails. BUFFER keeps that single item if the subscriber has not yet
        // requested it.
        return Flowable.create(new FlowableOnSubscribe<TodayArticleBean>() {
            @Override
            public void subscribe(final FlowableEmitter<TodayArticleBean> emitter) throws Exception {
                try {
                    // URLEncoder.encode declares UnsupportedEncodingException; that exception,
                    // like any other thrown while starting the request, lands in the catch below.
                    String param = "dev=" + URLEncoder.encode("1","utf-8");
                    HttpUtils.doGetAsyn("https://interface.meiriyiwen.com/article/today?" + param, new HttpUtils.CallBack() {
                        @Override
                        public void onRequestComplete(String result) {
                            // An empty response body becomes an error instead of an emitted item,
                            // so subscribers never receive a result for an empty body.
                            if(TextUtils.isEmpty(result)){
                                emitter.onError(new Exception("数据为空"));
                            }else {
                                TodayArticleBean todayArticleBean = FastJsonUtils.jsonString2Bean(result,TodayArticleBean.class);
                                emitter.onNext(todayArticleBean);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // Async request failures arrive here, separately from the synchronous
                            // exceptions that the catch block handles.
                            emitter.onError(e);
                        }
                    });
                }catch (Throwable e){
                    e.printStackTrace();
                    emitter.onError(e);
                }

            }
        },BackpressureStrategy.BUFFER)
        .compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Observable<TodayArticleBean> getTodayArticle2(){
        // Fetches the same today-article data through Retrofit, using 1 as the request parameter;
        // the map only logs the parsed bean and passes it through unchanged.
        return RetrofitClient.getInstance(BaseApplication.getContext(),"https://interface.meiriyiwen.com/")
                .create(ApiService.class)
                .getTodayArticle("1")
                .map(new Function<TodayArticleBean, TodayArticleBean>() {
                    @Override
                    public TodayArticleBean apply(TodayArticleBean todayArticleBean) throws Exception {
                        LogUtils.loge("请求每日一文成功：" + todayArticleBean.toString());
                        return todayArticleBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }
}
