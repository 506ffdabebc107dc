/*
 * Fetches article content in three ways: scraping a page's post body with Jsoup, calling a
 * random-article endpoint through an async HTTP helper, and requesting an item by category and id
 * through the Retrofit client. Each result is wrapped in a Flowable and passed through
 * RetrofitClient's shared scheduler transformer, so threading follows that transformer. The first
 * two loads build their Flowable by hand with a buffering emitter and report failures through
 * onError.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.text.TextUtils;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.network.HttpUtils;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.FastJsonUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import com.wellero.sszz.mywalkman.network.JsoupUtils;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailModel implements ArticleDetailContract.Model {

    @Override
    public Flowable<String> getArticleDetail(String url) {
        return Flowable.create(new FlowableOnSubscribe<String>() {

            @Override
            public void subscribe(FlowableEmitter<String> flowableEmitter) throws Exception {
                try {
                    // Blocking fetch and parse of the page, run when the Flowable is subscribed.
                    Document doc = JsoupUtils.connect(url).get();
                    Elements elements = doc.getElementsByClass("PostContent");
                    // Only the first element with class PostContent is read. A page without one
                    // makes get(0) throw, and Flowable.create routes that exception to onError.
                    Element element = elements.get(0);
                    ArrayList<Element> aList = element.getElementsByTag("p");
                    //使用循环将p标签里面的内容抓取出来，拼接到一起进行显示
                    StringBuffer buffer = new StringBuffer();
                    for (Element e : aList) {
                        buffer.append("<p>");
                        // text() flattens each paragraph to plain text and drops inner links and
                        // formatting. Each paragraph is then rewrapped in p tags so Html.fromHtml
                        // keeps the breaks, and two paragraphs A and B give p-wrapped A followed
                        // by p-wrapped B.
                        buffer.append(e.text());
                        buffer.append("</p>");
                    }
                    String content = buffer.toString();
                    // A fixed site string is removed wherever it appears. An empty result is still
                    // emitted, and the presenter turns it into an error tip.
                    if (StringUtils.isNotEmpty(content) && content.contains("www.lz13.cn")) {
                        content = content.replace("www.lz13.cn", "");
                    }
                    flowableEmitter.onNext(content);
                    flowableEmitter.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On IOException the error is passed on; no onComplete follows.
                    flowableEmitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER).compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Flowable<TodayArticleBean> getRandomArticle() {
        return Flowable.create(new FlowableOnSubscribe<TodayArticleBean>() {

            @Override
            public void subscribe(FlowableEmitter<TodayArticleBean> flowableEmitter) throws Exception {
                try {
                    // The query is dev=1, and URL-encoding the value leaves it unchanged.
                    String params = "dev=" + URLEncoder.encode("1", "utf-8");
                    String url = "https://interface.meiriyiwen.com/article/random" + "?" + params;
                    // The emitter is completed or failed inside the helper's callbacks rather than
                    // in subscribe itself.
                    HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
                        @Override
                        public void onRequestComplete(String result) {
                            // An empty body becomes an error, so the subscriber never gets a bean
                            // parsed from nothing.
                            if (TextUtils.isEmpty(result)) {
                                flowableEmitter.onError(new Exception("数据为空"));
                                return;
                            }
                            TodayArticleBean bean = FastJsonUtils.jsonString2Bean(result, TodayArticleBean.class);
                            flowableEmitter.onNext(bean);
                            flowableEmitter.onComplete();
                        }

                        @Override
                        public void onFailed(Throwable ex) {
                            flowableEmitter.onError(ex);
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                    flowableEmitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER).compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Flowable<String> getList(String category, String id) {
        // Replaces item_id in the path template with the id. The essay prefix becomes
        // serialcontent for category 2 or question for category 3, and any other category keeps
        // essay. For example, category 3 and id 12 give a path starting question/12?. category and
        // id must be non-null, because equals and replace are called on them.
        String url = "essay/item_id?channel=wdj&source=summary&source_id=9261&version=4.0.2&uuid=ffffffff-a90e-706a-63f7-ccf973aae5ee&platform=android".replace("item_id",id);

        if (category.equals("2")) {
            url = url.replace("essay", "serialcontent");
        } else if (category.equals("3")) {
            url = url.replace("essay", "question");
        }
        LogUtils.loge("category:" + category + "得到的url：" + url);
        // Sends the request to the fixed base URL and reads the whole body into a string in map.
        // string() consumes the body, so it can be read only once.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://v3.wufazhuce.com:8000/api/").createBaseApi()
                .getData(url, null)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {

                        return responseBody.string();
                    }
                })
                .compose(RetrofitClient.schedulersFlowableTransformer());
    }
}
