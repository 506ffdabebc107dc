/*
 * Declares the view, model and presenter roles of channel editing. The model loads the "mine" and
 * "more" channel lists as observables and saves edits, and the view receives each list through its
 * own callback. Reorders and moves between the lists reach the presenter through itemSwap and
 * onItemAddOrRemove.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Contract of the channel editing screen: the "mine" and "more" channel lists, and saving them.
 */
public interface NewsChannelContract {

    interface View extends BaseView {
        /**
         * 我的频道
         */
        void returnMineNewsChannels(ArrayList<NewsChannelBean> mine);

        /**
         * 更多频道
         */
        void returnMoreNewsChannels(ArrayList<NewsChannelBean> more);
    }

    interface Model extends BaseModel {
        Observable<ArrayList<NewsChannelBean>> loadMineChannels();

        Observable<ArrayList<NewsChannelBean>> loadMoreChannels();

        /**
         * Saves both lists; emits once when done.
         */
        Observable<String> updateDb(ArrayList<NewsChannelBean> mineChannelTableList, ArrayList<NewsChannelBean> moreChannelTableList);

        /**
         * Takes the whole list with the from and to positions of one move and, like updateDb,
         * answers through an Observable<String>.
         */
        Observable<String> swapDb(ArrayList<NewsChannelBean> newsChannelTablesList, int from, int to);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void itemSwap(ArrayList<NewsChannelBean> channels, int fromPosition, int toPosition);

        public abstract void loadChannelsRequest();

        /**
         * Takes both lists in full, matching the two arguments of updateDb.
         */
        public abstract void onItemAddOrRemove(ArrayList<NewsChannelBean> mineChannelTableList, ArrayList<NewsChannelBean> otherChannelTableList);
    }
}
