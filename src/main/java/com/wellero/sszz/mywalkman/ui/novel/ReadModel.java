/*
 * Fetches a book's table of contents and single chapters from remote HTTP services through a
 * Retrofit client. Each response envelope is unwrapped to the part the presenter needs. Both
 * methods build the client on every call, each with its own fixed base address and the application
 * context.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.BookTocBean;
import com.wellero.sszz.mywalkman.bean.ChapterInfoBean;
import com.wellero.sszz.mywalkman.bean.ChapterInfoPackage;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadModel implements ReadContract.Model {
    @Override
    public Observable<List<BookChapterBean>> getBookToc(String bookId, String viewChapters) {

        // Keeps only the chapter list of the mixed table of contents; getMixToc is dereferenced
        // directly, so a response without it makes the stream end in an error rather than emit an
        // empty list.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.zhuishushenqi.com")
                //这里为全为书源获取所有的书籍列表，在返回的结果中需要加入bookId
                .create(ApiService.class)
                .getBookToc(bookId, viewChapters)
                .map(new Function<BookTocBean, List<BookChapterBean>>() {
                    @Override
                    public List<BookChapterBean> apply(@NonNull BookTocBean bookTocBean) throws Exception {
                        // A null chapter list returned here also becomes a stream error, since
                        // RxJava map does not allow null results.
                        return bookTocBean.getMixToc().getChapters();
                    }


                })
                .compose(RetrofitClient.schedulersTransformer());
    }

    @Override
    public Single<ChapterInfoBean> getChapterInfo(String link) {
        // Uses a base address different from the table of contents request, and the link argument
        // is passed to the API unchanged.
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://chapter2.zhuishushenqi.com")
                .create(ApiService.class)
                .getChapterInfo(link)
                .map(new Function<ChapterInfoPackage, ChapterInfoBean>() {
                    @Override
                    public ChapterInfoBean apply(@NonNull ChapterInfoPackage chapterInfoPackage) throws Exception {
                        return chapterInfoPackage.getChapter();
                    }

                })
                .compose(new SingleTransformer<ChapterInfoBean, ChapterInfoBean>() {
                    @Override
                    public SingleSource<ChapterInfoBean> apply(@NonNull Single<ChapterInfoBean> upstream) {
                        return upstream
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                });
    }
}
