/*
 * Turns a category label from the online movie screen into a request for one page of that
 * channel's movies. loadData maps each known label to a fixed channel id and calls loadVideos.
 * loadVideos subscribes to the model and hands the view either the list or its empty state, while
 * the live label goes to loadLives instead. Results reach the view only through returnMoviesList
 * or showEmptyLayout.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.util.List;

public class OnLineMoviePresenter extends OnLineMovieContract.Presenter {

    @Override
    public void loadData(String category,int page) {

        //根据不同的分类加载不同的数据

        switch (category){

            case "大咖剧场":
                loadVideos("402834815584e463015584e537bf0005",page);
                break;
            //好莱坞影片
            case "好莱坞":
                loadVideos("402834815584e463015584e538140009",page);
                break;

            case "热点资讯":
                loadVideos("402834815584e463015584e539700019",page);
                break;
            case "日韩精选":
                loadVideos("402834815584e463015584e538a2000f",page);
                break;
            //微电影
            case "微电影":
                loadVideos("0000000055b9a5a00155ba33b405000d",page);
                break;
            //直播专区
            case "直播专区":
                loadLives("402834815584e463015584e537d00006",page);
                break;

            case "精彩推荐":
                loadVideos("402834815584e463015584e53843000b",page);
                break;
            //大片抢先看
            case "大片抢先看":
                loadVideos("402834815584e463015584e539330016",page);
                break;
            case "香港映象":
                loadVideos("ff8080815b9075a6015b94ef79dc0284",page);
                break;
            case "午夜剧场":
                loadVideos("402834815584e463015584e5390d0014",page);
                break;
            // 专题 and any other label have no channel: the view shows its empty state.
            case "专题":
            default:
                mView.showEmptyLayout();
                break;

        }
    }

    @Override
    public void loadVideos(String id, int page) {

        mModel.getMoviesList(id,page).subscribe(new CommonObserver<List<MoviesDetailBean>>(mView) {
            @Override
            public void onNext(List<MoviesDetailBean> moviesDetailBeans) {

                 // An empty result for any page, including one past the last, shows the empty
                 // layout instead of a list.
                 if(ListUtils.isEmpty(moviesDetailBeans)){
                     mView.showEmptyLayout();
                 }else{
                     mView.returnMoviesList(moviesDetailBeans);
                 }

            }

        });

    }

    @Override
    public void loadLives(String id,int page) {
        // No live channel request exists: the view shows its empty state.
        mView.showEmptyLayout();

    }
}
