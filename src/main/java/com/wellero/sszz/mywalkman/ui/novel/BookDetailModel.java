/*
 * Fetches book detail data from a remote API through Retrofit. Each method obtains the client from
 * RetrofitClient.getInstance with the application context and a fixed base host, creates
 * ApiService, makes one call, and applies schedulersTransformer so the presenter can subscribe
 * directly. The reviews and recommendation calls map the response wrapper down to the list inside
 * it, so callers never see the wrapper types.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BookDetailBean;
import com.wellero.sszz.mywalkman.bean.BookHotReview;
import com.wellero.sszz.mywalkman.bean.BooklistsBean;
import com.wellero.sszz.mywalkman.bean.RecommendBookBean;
import com.wellero.sszz.mywalkman.bean.ReviewsBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class BookDetailModel implements BookDetailContract.Model {
    @Override
    public Observable<BookDetailBean> getBookDetail(String bookId) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getBookDetail(bookId)
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<List<ReviewsBean>> getBookReviews(String bookId) {
        return RetrofitClient
                .getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getHotReview(bookId)
                .map(new Function<BookHotReview, List<ReviewsBean>>() {
                    @Override
                    public List<ReviewsBean> apply(@NonNull BookHotReview bookHotReview) throws Exception {
                        return bookHotReview.getReviews();
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<List<BooklistsBean>> getBookRecommmend(String bookId, String limit) {
        return RetrofitClient.getInstance(BaseApplication.getContext(),"http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getRecommendBookList(bookId,limit)
                .map(new Function<RecommendBookBean, List<BooklistsBean>>() {
                    @Override
                    public List<BooklistsBean> apply(@NonNull RecommendBookBean bean) throws Exception {
                        return bean.getBooklists();
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }
}
