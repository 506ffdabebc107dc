/*
 * Adds a source string to the inherited article fields and extends the parent's parcel format.
 * Writing calls the parent first and then appends source. Reading calls super(in) first and then
 * reads source, so the two methods must keep the same order.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信文章搜索结果中的一篇（wxnew 的 newslist）：WxHomeBean 的字段加上来源公众号
 */
public class WXDataBean extends WxHomeBean {

    /**
     * title : ...
     * description : ...
     * url : url
     * picUrl : url
     * source : ...
     */

    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.source);
    }

    public WXDataBean() {
    }

    protected WXDataBean(Parcel in) {
        super(in);
        this.source = in.readString();
    }

    /**
     * Without its own CREATOR, unparcelling would find the inherited one, build a plain WxHomeBean
     * and drop source.
     */
    public static final Parcelable.Creator<WXDataBean> CREATOR = new Parcelable.Creator<WXDataBean>() {
        @Override
        public WXDataBean createFromParcel(Parcel source) {
            return new WXDataBean(source);
        }

        @Override
        public WXDataBean[] newArray(int size) {
            return new WXDataBean[size];
        }
    };
}
