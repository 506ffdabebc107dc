/*
 * Runs the detail screen's three loads and routes each result to the view. The random and scraped
 * loads are registered with addSubscribe and handled by a CommonSubscriber that is given the view.
 * The category load subscribes directly and parses the raw JSON with Gson according to category.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.ArticleBean;
import com.wellero.sszz.mywalkman.bean.QuestionBean;
import com.wellero.sszz.mywalkman.bean.SerialBean;
import com.wellero.sszz.mywalkman.bean.TodayArticleBean;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

public class ArticleDetailPresenter extends ArticleDetailContract.Presenter {
    @Override
    public void getRandomArticle() {
        addSubscribe(mModel.getRandomArticle().subscribeWith(new CommonSubscriber<TodayArticleBean>(mView) {

            @Override
            public void onNext(TodayArticleBean articleBean) {
                mView.returnTodayArticle(articleBean);
            }

            @Override
            public void onError(Throwable t) {
                // Runs the base handling first, then prints the trace.
                super.onError(t);
                t.printStackTrace();
            }
        }));
    }

    @Override
    public void getHtmlArticleDetail(String url) {
        addSubscribe(
                mModel.getArticleDetail(url)
                        .subscribeWith(new CommonSubscriber<String>(mView) {
                            @Override
                            public void onNext(String response) {
                                // An empty scrape, such as a page with no paragraphs, is shown as
                                // an error tip instead of replacing the content.
                                if (TextUtils.isEmpty(response)) {
                                    mView.showErrorTip("数据为空");
                                } else {
                                    mView.returnHtmlArticle(response);
                                }
                            }
                        }));
    }

    @Override
    public void getStarList(String category, String id) {
        mModel.getList(category, id).subscribe(new ResourceSubscriber<String>() {

            @Override
            public void onNext(String response) {

                Gson gson = null;
                try {
                    gson = new Gson();
                    // Categories 2 and 3 select their own bean classes. Any other value, including
                    // 1, is parsed as an essay and passed to returnArticle.
                    if (category.equals("2")) {
                        SerialBean serialBean = gson.fromJson(response, SerialBean.class);
                    } else if (category.equals("3")) {
                        QuestionBean questionBean = gson.fromJson(response, QuestionBean.class);
                    } else {
                        ArticleBean articleBean = gson.fromJson(response, ArticleBean.class);
                        mView.returnArticle(articleBean);
                    }

                } catch (Exception e) {
                    // A malformed body is caught and printed here, so a bad response leaves the
                    // view uncalled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Request failures are only logged, and the view is not told about them.
                t.printStackTrace();
                LogUtils.loge("请求失败：" + t.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.loge("请求完成：");
            }
        });
    }
}
