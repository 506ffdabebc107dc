/*
 * Loads one page of OnlinePictureBean rows from Bmob, newest first, and hands it to the view's
 * returnOnlinePictures.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

public class OnlinePicturePresenter extends OnlinePhotoContract.Presenter {
    /**
     * Rows per page.
     */
    private static final int PAGE_COUNT = 50;

    @Override
    public void getOnlinePictures(int pageNum) {
        BmobQuery<OnlinePictureBean> query = new BmobQuery<>();
        query.setCachePolicy(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK);  //现从本地获取，获取不到接口再请求服务器
        // Sorts by createdAt descending and skips pageNum * 50 rows; for example, page 2 skips 100
        // and yields rows 101 to 150.
        query.order("-createdAt").setLimit(PAGE_COUNT).setSkip(pageNum*PAGE_COUNT)
                .findObjects(new FindListener<OnlinePictureBean>() {
                    @Override
                    public void done(List<OnlinePictureBean> list, BmobException e) {
                        // Only a successful query reaches the view.
                        if(e==null){
                            mView.returnOnlinePictures(list);
                        }
                    }

                });
    }
}
