/*
 * Connects the article view to the model. getHtmlArticle applies thread scheduling to the scraped
 * Flowable and registers the subscription through addSubscribe. It then sends non-empty results to
 * returnHtmlArticles and null or empty ones to showEmptyLayout. loadData fetches an id list,
 * stores it, resets mIndex and requests the first id's details. loadMore then walks forward
 * through that list until it runs past the end.
 */
package com.wellero.sszz.mywalkman.ui.article;

import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.ArticleDetailBean;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.bean.OneListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ArticlePresenter extends ArticleContract.Presenter {


    /**
     * Position in dataList of the article id last requested; reset to 0 by loadData and advanced
     * by loadMore.
     */
    private int mIndex = 0;
    private List<String> dataList;

    @Override
    void getHtmlArticle(String url) {
        // The model's Flowable picks no threads, so scheduling is applied here before subscribing.
        addSubscribe(mModel.loadHtmlArticle(url)
                .compose(RetrofitClient.schedulersFlowableTransformer())
                .subscribeWith(new CommonSubscriber<List<HtmlArticle>>(mView) {
                    @Override
                    public void onNext(List<HtmlArticle> htmlArticles) {
                        // Null and empty lists both go to the empty layout, so returnHtmlArticles
                        // never receives an empty list from this path.
                        if (htmlArticles != null && htmlArticles.size() > 0) {
                            mView.returnHtmlArticles(htmlArticles);
                        } else {
                            mView.showEmptyLayout();
                        }
                    }
                })
        );
    }

    @Override
    void loadData() {
        mModel.loadData()
                .subscribe(new Observer<OneListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OneListBean oneListBean) {
                        LogUtils.loge("文章请求成功：" + oneListBean.toString());
                        if (oneListBean != null && oneListBean.getData() != null && oneListBean.getData().size() > 0) {
                            // The id list is kept so loadMore can step through it later.
                            dataList = oneListBean.getData();
                            mIndex = 0;
                            String articleId = oneListBean.getData().get(mIndex);
                            loadList(articleId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.loge("文章请求失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    void loadList(String articleId) {
        mModel.loadList(articleId)
                .subscribe(new Observer<ArticleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleDetailBean articleDetailBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    void loadMore() {
        // The index advances before the bounds check. With three ids, loadMore calls move it to 1,
        // then 2, then 3, and 3 ≥ 3 reports completion; before loadData succeeds, dataList is null
        // and only the counter moves.
        mIndex++;
        if (dataList != null && dataList.size() > 0) {
            if (mIndex >= dataList.size()) {
                mView.loadMoreComplete();
            } else {
                String articleId = dataList.get(mIndex);
                LogUtils.loge("请求数据：" + mIndex + ",articleid:" + articleId);
                loadList(articleId);
            }
        }
    }
}
