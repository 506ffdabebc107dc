/*
 * Builds the news channel lists from paired string-array resources, one array of names and one of
 * ids, matched by index. loadNewsChannelsMine returns the user's channels with the last
 * constructor flag false, and loadNewsChannelsStatic returns the fixed ones with it true. Each
 * call creates a new list of new beans.
 */
package com.wellero.sszz.mywalkman.manager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiConstants;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新闻频道数据管理类
 */

public class NewsChannelTableManager {

    /**
     * 我的频道数据
     * 
     * @return /
     */
    public static List<NewsChannelBean> loadNewsChannelsMine() {
        List<String> channelName = Arrays
                .asList(BaseApplication.getAppResources().getStringArray(R.array.news_channel_name));
        List<String> channelId = Arrays
                .asList(BaseApplication.getAppResources().getStringArray(R.array.news_channel_id));
        List<NewsChannelBean> channel = new ArrayList<>();
        // The loop runs over the name array, so the id array needs at least as many entries or
        // channelId.get throws. The index i is passed as the fourth argument, so the third pair
        // gets 2, and ApiConstants.getType derives the type from that same id.
        for (int i = 0; i < channelName.size(); i++) {
            NewsChannelBean newsChannel = new NewsChannelBean(channelName.get(i), channelId.get(i), ApiConstants
                    .getType(channelId.get(i)), i, false);
            channel.add(newsChannel);
        }
        return channel;
    }

    /**
     * 定制频道数据
     * 
     * @return /
     */
    public static List<NewsChannelBean> loadNewsChannelsStatic() {
        List<String> channelName = Arrays
                .asList(BaseApplication.getAppResources().getStringArray(R.array.news_channel_name_static));
        List<String> channelId = Arrays.asList(BaseApplication.getAppResources().getStringArray(R.array
            .news_channel_id_static));
        List<NewsChannelBean> otherChannelList = new ArrayList<>();
        for (int i = 0; i < channelName.size(); i++) {
            // Same pairing as above, over the static arrays, with the index again starting at 0.
            NewsChannelBean newsChannel = new NewsChannelBean(channelName.get(i), channelId.get(i), ApiConstants
                    .getType(channelId.get(i)),i,true);
            otherChannelList.add(newsChannel);
        }
        return otherChannelList;
    }

}
