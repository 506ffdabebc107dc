/*
 * Loads one page of the logged-in user's saved records of a given type from the Bmob backend and
 * reports back to the view. With no current user it gives up at once. A reply always stops the
 * view's loading first, then delivers either the list or an error tip.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import android.app.Activity;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.List;

public class CollectionPresenter extends CollectionContract.Presenter {
    @Override
    public void getData(int type,int page) {

        // The current user is read as UserInfoBean, the type the query's user filter matches
        // against.
        UserInfoBean userInfo = BmobUser.getCurrentUser(UserInfoBean.class);
        if (userInfo==null){
            // Only an Activity view gets the status message and is closed; any other view, such as
            // a fragment, just gets no request.
            if (mView instanceof Activity){
                ToastUtils.showStatusView("数据异常，请登录~",false);
                ((Activity) mView).finish();
            }
            return;
        }
        BmobQuery<CollectionBean> query = new BmobQuery<>();
        query.addWhereEqualTo("user", userInfo);
        // Newest first. Skip is page * mPageCount, so page 2 skips 20 rows and then takes 10.
        query.order("-updatedAt")
                .addWhereEqualTo("type", type)
                .include("user")
                .setSkip(page * mPageCount)
                .setLimit(mPageCount);
        query.findObjects(new FindListener<CollectionBean>() {
            @Override
            public void done(List<CollectionBean> object, BmobException e) {
                // Called before both outcomes so that refresh and load-more indicators end on
                // success and failure alike.
                mView.stopLoading();
                if (e==null){
                    mView.returnData(object);
                }else {
                    // Every query exception produces the same message, whatever its cause.
                    mView.showErrorTip("数据为空");
                }

            }
        });
    }

    /**
     * Page size used for both skip and limit, so changing it changes both.
     */
    private int mPageCount = 10;

}
