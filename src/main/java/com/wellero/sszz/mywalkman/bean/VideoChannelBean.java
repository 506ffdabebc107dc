/*
 * Holds a channel response: a list of channel types, each a TypesBean with an int id and a name,
 * and a list of videos as VideoData items.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 凤凰视频频道 (ifengvideoList): [{"types":[{"id":..,"name":..}],"item":[VideoData..]}].
 * Also stored as fastjson in SharedPreferences "video_channel_data".
 */
public class VideoChannelBean {

    private List<TypesBean> types;
    /**
     * Uses the same VideoData element type as VideoDetailBean's item list.
     */
    private List<VideoData> item;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public List<VideoData> getItem() {
        return item;
    }

    public void setItem(List<VideoData> item) {
        this.item = item;
    }

    /**
     * One channel tab; id is a primitive int, so an entry without one reads 0.
     */
    public static class TypesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public TypesBean() {
        }

    }

}
