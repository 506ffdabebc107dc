/*
 * Fetches one article from the news API by post id and prepares its HTML body before the view sees
 * it. The response is a map keyed by post id, so the article is taken out with the same id that
 * was requested. With two or more images, the body's numbered image placeholders are swapped for
 * img tags, and the first one is blanked because the screen shows it as the header. The finished
 * stream is put on the schedulers from RetrofitClient.schedulersTransformer.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.NewsDetail;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class NewsDetailModel implements NewsDetailContract.Model {

    /**
     * 获取新闻详情
     */
    @Override
    public Observable<NewsDetail> getOneNewsData(final String postId) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://c.m.163.com/").create(ApiService.class).getNewsDetail(postId)
                .map(new Function<Map<String, NewsDetail>, NewsDetail>() {
                    @Override
                    public NewsDetail apply(@NonNull Map<String, NewsDetail> stringNewsDetailMap) throws Exception {
                        // A missing key gives null here. The getImg call in changeNewsDetail then
                        // throws, and RxJava delivers that to the subscriber's onError.
                        NewsDetail newsDetail = stringNewsDetailMap.get(postId);
                        changeNewsDetail(newsDetail);

                        return newsDetail;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());

    }

    /**
     * 更新详情 将下载器数量与占位符对应 <!--IMG#%d-->  空数据hmtml格式：<img src=\"\" />
     */
    private void changeNewsDetail(NewsDetail newsDetailBean) {
        // Bodies are rewritten only when there are two or more images. With fewer, the
        // placeholders stay as they are, and a null body stays null.
        List<NewsDetail.ImgBean> img = newsDetailBean.getImg();
        if (img != null && img.size() >= 2 && newsDetailBean.getBody() != null) {
            LogUtils.loge("图片集合大于等于2,内容:" + newsDetailBean.getBody());

            newsDetailBean.setBody(changeNewsBody(img, newsDetailBean.getBody()));
        }
    }

    /**
     * 更换占位符
     */
    private String changeNewsBody(List<NewsDetail.ImgBean> img, String newsBody) {
        // For three images, <!--IMG#0--> is removed, while <!--IMG#1--> and <!--IMG#2--> become
        // img tags with the second and third src. A placeholder whose number has no matching image
        // stays as it is.
        for (int i = 0; i < img.size(); i++) {
            newsBody = newsBody.replace("<!--IMG#" + i + "-->", i == 0 ? "" : "<img src=\"" + img.get(i).getSrc() + "\" />");
        }
        return newsBody;
    }
}
