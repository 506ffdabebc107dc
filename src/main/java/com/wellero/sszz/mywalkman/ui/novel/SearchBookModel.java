/*
 * Implements the search model over the zhuishushenqi HTTP API. Each call builds an ApiService from
 * the shared RetrofitClient with the same base URL and applies RetrofitClient's scheduler
 * transformer. Only the hot-word call reshapes its response, into a plain list of words.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.HotSearchWordBean;
import com.wellero.sszz.mywalkman.bean.KeyWordPrompt;
import com.wellero.sszz.mywalkman.bean.SearchBookBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class SearchBookModel implements SearchBookContract.Model {
    @Override
    public Observable<List<String>> getSearchHot() {
        // The map step reduces the hot-word response to its word list, matching the contract's
        // List<String> type.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getHotWords()
                .map(new Function<HotSearchWordBean, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull HotSearchWordBean hotSearchWordBean) throws Exception {
                        return hotSearchWordBean.getHotWords();
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<KeyWordPrompt> getSearchKeyPrompt(String key) {
        // Returns the prompt response as is; SearchBookPresenter pulls out its keywords.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getKeyPrompts(key)
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<SearchBookBean> getSearchBook(String key) {
        // Returns the full search response, including the book list the presenter checks for
        // emptiness.
        return  RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                .create(ApiService.class)
                .getSearchBook(key)
                .compose(RetrofitClient.schedulersTransformer());
    }
}
