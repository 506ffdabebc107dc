/*
 * Holds one video's title, image, stream URL and play count as strings, and implements Parcelable
 * so an instance can travel in a Bundle. writeToParcel and the Parcel constructor must handle the
 * four strings in the same order: title, image, video_url, playTime. A new field has to go in at
 * the same position in both, or every later field is read into the wrong slot.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 凤凰视频 item (VideoChannelBean.item). Parcelable: VideoDetailFragment receives it as an argument.
 */
public class VideoData implements Parcelable {

    private String title;
    private String image;
    private String video_url;
    /**
     * Play count as digits, e.g. "12345".
     */
    private String playTime;

    public VideoData() {
    }

    protected VideoData(Parcel in) {
        title = in.readString();
        image = in.readString();
        video_url = in.readString();
        playTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(video_url);
        dest.writeString(playTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }
}
