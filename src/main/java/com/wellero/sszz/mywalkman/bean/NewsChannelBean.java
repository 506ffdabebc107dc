/*
 * Describes one news channel and has two constructors: an empty one that leaves every field at its
 * default, and a full one for building channels in code. Being Serializable lets whole lists be
 * written to the cache and read back. No serialVersionUID is declared, so adding or removing a
 * field changes the computed id, and lists cached earlier then fail to read with
 * InvalidClassException.
 */
package com.wellero.sszz.mywalkman.bean;

import java.io.Serializable;

/**
 * One news channel of the 资讯 tab: name, id, type (ApiConstants.getType), position and whether it is
 * fixed in "my" channels. Lists of it are kept in ACache under "CHANNEL_MINE" / "CHANNEL_MORE".
 */
public class NewsChannelBean implements Serializable {

    private String channelName;
    private String channelId;
    private String newsChannelType;
    /**
     * The channel's position. Nothing here keeps it unique or in range, so code that reorders
     * channels must renumber each one itself.
     */
    private int newsChannelIndex;
    /**
     * The getter for this flag is named getNewsChannelFixed, not isNewsChannelFixed.
     */
    private boolean newsChannelFixed;

    public NewsChannelBean() {
    }

    /**
     * Sets all five fields in parameter order without validation, so null names or ids pass
     * through.
     */
    public NewsChannelBean(String channelName, String channelId, String newsChannelType, int newsChannelIndex,
                           boolean newsChannelFixed) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.newsChannelType = newsChannelType;
        this.newsChannelIndex = newsChannelIndex;
        this.newsChannelFixed = newsChannelFixed;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getNewsChannelType() {
        return newsChannelType;
    }

    public void setNewsChannelType(String newsChannelType) {
        this.newsChannelType = newsChannelType;
    }

    public int getNewsChannelIndex() {
        return newsChannelIndex;
    }

    public void setNewsChannelIndex(int newsChannelIndex) {
        this.newsChannelIndex = newsChannelIndex;
    }

    public boolean getNewsChannelFixed() {
        return newsChannelFixed;
    }

    public void setNewsChannelFixed(boolean newsChannelFixed) {
        this.newsChannelFixed = newsChannelFixed;
    }

    @Override
    public String toString() {
        // Prints every field, which is useful when logging cached lists. The class defines no
        // equals, so two channels with equal fields remain distinct in List.contains or indexOf.
        return "NewsChannelBean{" +
                "channelName='" + channelName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", newsChannelType='" + newsChannelType + '\'' +
                ", newsChannelIndex=" + newsChannelIndex +
                ", newsChannelFixed=" + newsChannelFixed +
                '}';
    }
}
