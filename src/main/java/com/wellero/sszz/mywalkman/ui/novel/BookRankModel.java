package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BookData;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;

public class BookRankModel  implements BookRankContract.Model {

    @Override
    public Observable<BookData> getBookRankListData( String rankId) {

        // rankId goes to getRanking unchanged. schedulersTransformer sets the threads, so the
        // presenter subscribes without scheduling anything.
        return RetrofitClient
                .getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getRanking(rankId).
                        compose(RetrofitClient.schedulersTransformer());
    }
}
