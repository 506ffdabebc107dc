/*
 * Supplies article data as RxJava streams from two sources: HTML pages fetched and parsed with
 * Jsoup when the stream is subscribed to, and a JSON API reached through Retrofit. Scraped pages
 * become HtmlArticle items by pairing each "PostHead" element with the "PostContent1" element at
 * the same index. The Retrofit streams get their thread scheduling here through
 * RetrofitClient.schedulersTransformer(). The scraped Flowables choose no threads, so the caller
 * must apply scheduling before subscribing.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.text.TextUtils;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.ArticleDetailBean;
import com.wellero.sszz.mywalkman.bean.ArticleDetailListBean;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.OneListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import com.wellero.sszz.mywalkman.network.JsoupUtils;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleModel implements ArticleContract.Model {
    /**
     * Fetches a page, queries two classes whose results are discarded, and completes without
     * emitting any item; a failure is logged only.
     */
    @Override
    public Flowable<Response> test(String url) {
        return Flowable.create(new FlowableOnSubscribe<Response>() {
            @Override
            public void subscribe(FlowableEmitter<Response> emitter) throws Exception {

                Element document;
                try {
                    document = JsoupUtils.connect("https://www.887nu.com").get();
                    document.getElementsByClass("box-title");
                    document.getElementsByClass("clearfix");


                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.loge("请求失败r:" + e.getMessage());
                }
            }
        }, BackpressureStrategy.BUFFER);

    }

    @Override
    public Flowable<List<HtmlArticle>> loadHtmlArticle(String url) {
        // The network fetch and parsing run inside subscribe, so nothing happens until a
        // subscriber attaches, and the work runs on whatever thread subscription happens on.
        return Flowable.create(new FlowableOnSubscribe<List<HtmlArticle>>() {
            @Override
            public void subscribe(FlowableEmitter<List<HtmlArticle>> emitter) throws Exception {

                try {
                    Element document = JsoupUtils.connect(url).get();
                    Elements postHead = document.getElementsByClass("PostHead");
                    Elements postContent1 = document.getElementsByClass("PostContent1");

                    // Heads and contents are paired by index, so the loop expects at least as many
                    // PostContent1 elements as PostHead elements.
                    List<HtmlArticle> htmlArticles = new ArrayList<>(postHead.size());
                    for (int i = 0; i < postHead.size(); i++) {
                        HtmlArticle htmlArticle = new HtmlArticle();

                        //标题和连接
                        Element element = postHead.get(i);
                        // The first anchor in each head supplies both link and title; a head
                        // without an anchor throws here and ends the whole stream through the
                        // catch below.
                        Element aElement = element.getElementsByTag("a").get(0);
                        htmlArticle.href = aElement.attr("href");

                        htmlArticle.title = aElement.text();

                        Element content = postContent1.get(i);
                        // The title is stripped from the body so it is not repeated in the
                        // preview.
                        htmlArticle.text = content.text().replace(htmlArticle.title, "");

                        // Runs of two or more whitespace characters count as paragraph breaks,
                        // while single spaces stay inside a line.
                        String[] lines = htmlArticle.text.split("\\s{2,}");

                        StringBuffer sb = new StringBuffer();
                        for (String line : lines) {
                            // Skipping blanks and lines equal to the title keeps empty paragraphs
                            // and a repeated heading out of the preview.
                            if (TextUtils.isEmpty(line) || htmlArticle.title.equals(line)) {
                                continue;
                            }

                            // A paragraph starting with "文/" is taken as the author line and kept
                            // out of the body; if several match, the last one wins.
                            if (line.startsWith("文/")) {
                                //作者
                                htmlArticle.auth = line;
                            } else {
                                // Each paragraph becomes HTML: eight non-breaking-space entities
                                // as an indent, the text, then a line break.
                                sb.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                                sb.append(line);
                                sb.append("<br/>");
                            }
                        }
                        // Items whose body has no paragraphs are dropped. For lines "ab" and "cd"
                        // the buffer ends "…cd<br/>"; the cut stops one character before the last
                        // "<br/>", so the text ends "…c" followed by "......".
                        if (sb.lastIndexOf("<br/>") != -1) {
                            htmlArticle.text = sb.substring(0, sb.lastIndexOf("<br/>") - 1) + "......";
                            htmlArticles.add(htmlArticle);
                        }
                    }


                    emitter.onNext(htmlArticles);
                    emitter.onComplete();
                } catch (Throwable e) {
                    LogUtils.loge("ArticleModel-loadHtmlArticle error:" + e.getMessage());
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Observable<OneListBean> loadData() {
        // Fetches the list of article ids; the scheduler transformer is applied before the
        // Observable is returned.
        return RetrofitClient
                .getInstance(BaseApplication.getContext(), "http://v3.wufazhuce.com:8000/api/")
                .create(ApiService.class).getArticleIdList()
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<ArticleDetailBean> loadList(String articleId) {
        return RetrofitClient
                .getInstance(BaseApplication.getContext(), "http://v3.wufazhuce.com:8000/api/")
                .create(ApiService.class).getArticleList(articleId)
                .map(new Function<ArticleDetailListBean, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean apply(ArticleDetailListBean articleDetailListBean) throws Exception {
                        return articleDetailListBean.getData();
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }
}
