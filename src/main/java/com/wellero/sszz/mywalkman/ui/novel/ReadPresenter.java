/*
 * Loads a book's table of contents and downloads the chapters that are not cached yet, saving each
 * one to the local repository and notifying the view per chapter. getBookToc tags every chapter
 * with its bookId before handing the list to the view. loadChapterInfo cancels a download still
 * running from an earlier call, then requests the uncached chapters one after another in list
 * order. Each result is paired with its title through a queue filled in that same order.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.ChapterInfoBean;
import com.wellero.sszz.mywalkman.local.BookRepository;
import com.wellero.sszz.mywalkman.utils.BookManager;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.widget.read.TxtChapter;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReadPresenter extends ReadContract.Presenter {

    /**
     * Subscription of the latest chapter batch, kept so the next loadChapterInfo call can cancel
     * it.
     */
    private Subscription mChapterSub;

    @Override
    public void getBookToc(String bookId, String viewChapters) {
        //改bookId 进去
        mModel.getBookToc(bookId, viewChapters)
                .subscribe(new Observer<List<BookChapterBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull List<BookChapterBean> bookChapterBeanList) {
                        LogUtils.loge("666获取目录成功:");
                        for (BookChapterBean chapter : bookChapterBeanList) {
                            //标识是哪一本书，在存储的时候会用到
                            chapter.setBookId(bookId);
                        }
                        mView.returnBookTocData(bookChapterBeanList);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // On failure the view gets only the message and no chapter list.
                        mView.showErrorTip(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadChapterInfo(String bookId, List<TxtChapter> bookChapters) {
        LogUtils.loge("666请求加载章节");
        // Cancelling the earlier batch stops its results from arriving after a new batch has
        // started.
        if (null != mChapterSub) mChapterSub.cancel();
        // list and titleList grow in step: the n-th request in list belongs to the n-th title in
        // titleList.
        List<Single<ChapterInfoBean>> list = new ArrayList<>(bookChapters.size());
        final ArrayDeque<String> titleList = new ArrayDeque<>(bookChapters.size());
        for (int i = 0, size = bookChapters.size(); i < size; i++) {
            TxtChapter chapter = bookChapters.get(i);
            // 只请求尚未缓存的章节
            if (!BookManager.isChapterCached(bookId, chapter.getTitle())) {
                list.add(mModel.getChapterInfo(chapter.getLink()));
                titleList.add(chapter.getTitle());
            } else if (i == 0) {
                //第一章已缓存时直接通知阅读界面
                mView.finishChapter();
            }
        }
        // concat subscribes to each Single only after the previous one succeeds, so chapters
        // download one at a time in list order; the first error ends the whole batch and later
        // chapters are not fetched.
        Single.concat(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChapterInfoBean>() {
                    // Polled when the subscriber is created, before any emission, so it already
                    // names the first pending chapter. With uncached chapters A and B, title is A
                    // during the first onNext and then becomes B, matching the second emission.
                    String title = titleList.poll();

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Requests every item at once; concat still runs the requests one at a
                        // time.
                        subscription.request(Integer.MAX_VALUE);
                        mChapterSub = subscription;
                    }

                    @Override
                    public void onNext(ChapterInfoBean chapterInfoBean) {
                        LogUtils.loge("666加载章节成功:" + chapterInfoBean.toString());
                        //缓存章节
                        BookRepository.getInstance()
                                .saveChapterInfo(bookId, title, chapterInfoBean.getBody());
                        mView.finishChapter();
                        // Moves to the title of the next request so it lines up with the next
                        // onNext or with onError.
                        title = titleList.poll();
                    }

                    // title here is the chapter whose request failed, because it was advanced only
                    // after each success.
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.loge("666加载章节失败");
                        //只有目录的第一章请求失败时才提示错误，其他章节请求失败不需要处理
                        if (bookChapters.get(0).getTitle().equals((title)))
                            mView.showErrorTip(t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
