package com.wellero.sszz.mywalkman.ui.movie;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.MovieInfo;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of movies of a genre from the RecommendMovie server. The page is zero-based and
 * goes out as pageNow; method is the query type ("byGenres") and type the genre.
 */
public class MovieModel implements MovieContract.Model {

    @Override
    public Observable<List<MovieInfo>> loadMovieByType(int pageSize, int startPage, String method, String type) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), ApiService.MOVIE_BASE_URL_TYPE)
                .create(ApiService.class)
                .getMoiveByType(pageSize, startPage, method, type)
                .map(new Function<Map<String, List<MovieInfo>>, List<MovieInfo>>() {
                    @Override
                    public List<MovieInfo> apply(Map<String, List<MovieInfo>> result) throws Exception {
                        // The movies come under one key of the reply object; every list found is
                        // taken, in reply order.
                        List<MovieInfo> movies = new ArrayList<>();
                        for (List<MovieInfo> list : result.values()) {
                            if (list != null) {
                                movies.addAll(list);
                            }
                        }
                        return movies;
                    }
                })
                .compose(RetrofitClient.<List<MovieInfo>>schedulersTransformer());
    }

    @Override
    public Observable<Boolean> loadRatingResult(String movieId, int userId, int rating) {
        // The server offers no rating request, so rating is never accepted.
        return Observable.just(false);
    }
}
