/*
 * Reads one page of WallpaperBean for a category from the GreenDao database. The read is wrapped
 * in a Flowable that emits the result once and completes, and the scheduling comes from
 * schedulersFlowableTransformer. The query runs only when the Flowable is subscribed, and an
 * exception thrown by the read reaches subscribers as onError.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public class WallpaperModel implements WallpaperContract.Model {
    @Override
    public Flowable<List<WallpaperBean>> getWallpapers(final String id, final int skip) {
        return Flowable
                .create(new FlowableOnSubscribe<List<WallpaperBean>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<WallpaperBean>> emitter) throws Exception {
                        // skip is the fragment's page index, passed through unchanged.
                        List<WallpaperBean> result = GreenDaoManager.getInstance().getWallpaperList(id, skip);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .compose(RetrofitClient.<List<WallpaperBean>>schedulersFlowableTransformer());
    }
}
