/*
 * Response holder for a hot-article list: a numeric code, a message and a list of WXDataBean. It
 * can be passed as a Parcelable, with the three fields written and read in the same order.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信最热
 */
public class WXHotBean implements Parcelable {
    /**
     * code : 200
     * msg : success
     * newslist : [{"title":"...","description":"...","url":"...","picUrl":"...","source":"..."}]
     */

    private int code;
    private String msg;
    private List<WXDataBean> newslist;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<WXDataBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<WXDataBean> newslist) {
        this.newslist = newslist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeList stores each element through Parcel.writeValue, so every WXDataBean must be a
        // type that Parcel can write.
        dest.writeList(this.newslist);
    }

    public WXHotBean() {
    }

    protected WXHotBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // A new list is made before readList fills it, so after unparceling newslist is never
        // null.
        this.newslist = new ArrayList<WXDataBean>();
        // WXDataBean's class loader lets Parcel find that class when it rebuilds the elements.
        in.readList(this.newslist, WXDataBean.class.getClassLoader());
    }

    /**
     * Android rebuilds WXHotBean objects and arrays through this creator.
     */
    public static final Parcelable.Creator<WXHotBean> CREATOR = new Parcelable.Creator<WXHotBean>() {
        @Override
        public WXHotBean createFromParcel(Parcel source) {
            return new WXHotBean(source);
        }

        @Override
        public WXHotBean[] newArray(int size) {
            return new WXHotBean[size];
        }
    };
}
