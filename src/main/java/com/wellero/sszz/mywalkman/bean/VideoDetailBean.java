/*
 * Holds one channel page's videos as a list of VideoData, the same item type the channel response
 * uses.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 凤凰视频 channel page (ifengvideoList?listtype=list&amp;typeid=..): [{"item":[VideoData..]}].
 */
public class VideoDetailBean {

    private List<VideoData> item;

    public List<VideoData> getItem() {
        return item;
    }

    public void setItem(List<VideoData> item) {
        this.item = item;
    }
}
