/*
 * Holds one curated article as five strings (title, description, ctime, picUrl and url) and
 * implements Parcelable so it can pass between Android components. The constructor that reads from
 * a Parcel is protected and writeToParcel can be overridden, which lets WXDataBean call both and
 * append its own field after these five. That makes this class's field order part of the
 * subclass's format too.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信精选中的一篇文章（txapi/wxhome），收藏时存入 {@link CollectionBean#wxDataBean}
 */
public class WxHomeBean implements Parcelable {

    /**
     * title : ...
     * description : ...
     * ctime : 2024-01-02
     * picUrl : url
     * url : url
     */

    private String title;
    private String description;
    private String ctime;
    private String picUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. Reordering or inserting a
     * field needs the same change there, or later strings land in the wrong fields, for example
     * ctime read into description.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.ctime);
        dest.writeString(this.picUrl);
        dest.writeString(this.url);
    }

    public WxHomeBean() {
    }

    protected WxHomeBean(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.ctime = in.readString();
        this.picUrl = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<WxHomeBean> CREATOR = new Parcelable.Creator<WxHomeBean>() {
        @Override
        public WxHomeBean createFromParcel(Parcel source) {
            return new WxHomeBean(source);
        }

        @Override
        public WxHomeBean[] newArray(int size) {
            return new WxHomeBean[size];
        }
    };
}
