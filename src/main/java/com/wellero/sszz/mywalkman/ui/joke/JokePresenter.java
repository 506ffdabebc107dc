/*
 * Turns a tab position and page number into a request on the model and hands the result to the
 * view. getData maps the position to a request type with getType, then routes to the news,
 * comment-detail or list loader. Each loader subscribes a CommonObserver built with the view and
 * forwards a non-null result to the matching view callback, or calls showEmptyLayout instead.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.JdDetailBean;
import com.wellero.sszz.mywalkman.bean.QsbkBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.List;

public class JokePresenter extends JokeContanct.Presenter {


    //糗
    public static final String TYPE_QSBK = "get_qsbk";
    //最新新闻
    public static final String TYPE_FRESH = "get_recent_posts";
    //段子
    public static final String TYPE_Duan = "jandan.get_duan_comments";
    //图片
    public static final String TYPE_BORED = "jandan.get_pic_comments";
    //妹子图
    public static final String TYPE_GIRLS = "jandan.get_ooxx_comments";


    @Override
    public void getData(int type, int page) {
        // Example: position 1 gives TYPE_BORED, which matches neither branch below and goes to
        // getDetailData with that string as the request type.
        String types = getType(type);
        if (types.equals(TYPE_QSBK)) {
            getJockList(page);
        } else if (types.equals(TYPE_FRESH)) {
            getFreshNews(page);
        } else {
            getDetailData(types, page);
        }
    }

    @Override
    public void getFreshNews(int page) {
        mModel.getFreshNews(page)
                .subscribe(new CommonObserver<FreshNewsBean>(mView) {

                    @Override
                    public void onNext(FreshNewsBean freshNewsBean) {
                        // A null response is reported as empty rather than passed on, so
                        // getFreshNewsSuccess never receives null.
                        if (freshNewsBean != null) {
                            mView.getFreshNewsSuccess(freshNewsBean);
                        } else {
                            mView.showEmptyLayout();
                        }
                    }
                });
    }

    @Override
    public void getDetailData(String type, int page) {
        mModel.getJdDetails(type, page)
                .subscribe(new CommonObserver<JdDetailBean>(mView) {

                    @Override
                    public void onNext(JdDetailBean detailBean) {
                        // Same rule as the news loader: getJianDanSuccess only receives a non-null
                        // bean.
                        if (detailBean != null) {
                            mView.getJianDanSuccess(detailBean);
                        } else {
                            mView.showEmptyLayout();
                        }
                    }
                });
    }

    @Override
    public void getJockList(int page) {
        mModel.loadQsbkList(page)
                .subscribe(new CommonObserver<List<QsbkBean>>(mView) {

                    @Override
                    public void onNext(List<QsbkBean> qsbkList) {
                        LogUtils.loge("onNext------");
                        // An empty or null list goes to showEmptyLayout, so returnQsbkList only
                        // ever gets a non-empty list.
                        if (ListUtils.isEmpty(qsbkList)) {
                            mView.showEmptyLayout();
                            return;
                        }
                        mView.returnQsbkList(qsbkList);
                    }
                });
    }


    @Override
    public String getType(int type) {
        // Any position other than 1 or 2, including negative ones, falls back to the news type.
        String types = TYPE_FRESH;
        switch (type) {
            case 0:
                break;
            case 1:
                types = TYPE_BORED;
                break;
            case 2:
                types = TYPE_GIRLS;
                break;
        }

        return types;
    }
}
