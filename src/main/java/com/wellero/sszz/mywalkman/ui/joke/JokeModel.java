/*
 * Builds the Rx requests behind the joke tabs, each through a RetrofitClient instance for a fixed
 * base address and the shared ApiService interface. Each method maps the response into the type
 * the presenter consumes and then applies RetrofitClient's shared schedulers transformer, so
 * callers only need to subscribe. Each call returns a new Observable, and the request is made only
 * when it is subscribed.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.JdDetailBean;
import com.wellero.sszz.mywalkman.bean.JokeBean;
import com.wellero.sszz.mywalkman.bean.NhdzListBean;
import com.wellero.sszz.mywalkman.bean.QsbkBean;
import com.wellero.sszz.mywalkman.bean.QsbkListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class JokeModel implements JokeContanct.Model {

    @Override
    public Observable<List<NhdzListBean>> loadNhdzList(int page) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "https://ic.snssdk.com/")
                .create(ApiService.class)
                .getNhdzList(page)
                .map(new Function<JokeBean, List<NhdzListBean>>() {
                    @Override
                    public List<NhdzListBean> apply(JokeBean jokeBean) throws Exception {
                        // Unwraps two levels of getData, so the caller gets just the inner item
                        // list.
                        return jokeBean.getData().getData();
                    }
                })
                .compose(RetrofitClient.<List<NhdzListBean>>schedulersTransformer());
    }

    @Override
    public Observable<FreshNewsBean> getFreshNews(int page) {
        // The fixed arguments ask for recent posts with a set field list; only the page number
        // changes between calls.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://i.jandan.net/")
                .create(ApiService.class)
                .getFreshNews("",
                        "get_recent_posts",
                        "url,date,tags,author,title,excerpt,comment_count,comment_status,custom_fields",
                        page,
                        "thumb_c,views",
                        "1")
                .compose(RetrofitClient.<FreshNewsBean>schedulersTransformer());
    }

    /**
     * 获取煎蛋网
     */
    @Override
    public Observable<JdDetailBean> getJdDetails(String jianDanType, int page) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://i.jandan.net/")
                .create(ApiService.class)
                .getJianDanDetail("", jianDanType, page)
                .map(new Function<JdDetailBean, JdDetailBean>() {
                    @Override
                    public JdDetailBean apply(JdDetailBean jdDetailBean) throws Exception {
                        // Tags each comment with the adapter's view type: more than one picture
                        // gives 1, one or zero pictures give 0, and a null picture list leaves
                        // itemType unchanged; for example three pictures give 1 and one picture
                        // gives 0. A null comment list makes this loop throw, which RxJava passes
                        // on as an error instead of calling onNext.
                        for (JdDetailBean.CommentsBean data : jdDetailBean.getComments()) {
                            if (data.getPics() != null) {
                                if (data.getPics().size() > 1) {
                                    data.itemType = 1;
                                } else {
                                    data.itemType = 0;
                                }
                            }
                        }
                        return jdDetailBean;
                    }
                })
                .compose(RetrofitClient.<JdDetailBean>schedulersTransformer());
    }

    @Override
    public Observable<List<QsbkBean>> loadQsbkList(int page) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://m2.qiushibaike999.com/")
                .create(ApiService.class)
                .getQsbkList(page)
                .map(new Function<QsbkListBean, List<QsbkBean>>() {
                    @Override
                    public List<QsbkBean> apply(QsbkListBean qsbkListBean) throws Exception {
                        // Only the items list reaches the presenter; the rest of the response is
                        // dropped.
                        return qsbkListBean.getItems();
                    }
                })
                .compose(RetrofitClient.<List<QsbkBean>>schedulersTransformer());
    }
}
