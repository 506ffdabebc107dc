/*
 * Fetches the two picture lists for the pictures screen through RetrofitClient and ApiService,
 * each against its own base URL. The photo list is unwrapped from GirlData, with a missing data
 * list turned into an empty one, while the Pixabay response is passed through whole. Both streams
 * pass through RetrofitClient.schedulersTransformer before the presenter subscribes.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.GirlData;
import com.wellero.sszz.mywalkman.bean.PhotoGirl;
import com.wellero.sszz.mywalkman.bean.PixabayBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PicturesModel implements PicturesContract.Model {
    @Override
    public Observable<List<PhotoGirl>> getPhotosListData(int page, int size) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "https://gank.io/api/").create(ApiService.class).getPhotoList(page, size)
                .map(new Function<GirlData, List<PhotoGirl>>() {
                    @Override
                    public List<PhotoGirl> apply(@NonNull GirlData girlData) throws Exception {
                        // Mapping null data to an empty list lets the presenter treat "no data" as
                        // an empty result.
                        if(girlData.getData() != null){
                            return girlData.getData();
                        }else {
                            return new ArrayList<PhotoGirl>();
                        }
                    }
                })
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Observable<PixabayBean> getPixabayListData(int page, int size) {
        // The key string is sent as given with the page and size of each request.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "https://pixabay.com/").create(ApiService.class).getPixabayList("YOUR_PIXABAY_API_KEY", page, size)
                .compose(RetrofitClient.schedulersTransformer());
    }
}
