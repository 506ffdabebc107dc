/*
 * Picture URL and title that can be passed between components as a Parcelable.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    public String picUrl;
    public String picTitle;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes picUrl and then picTitle. The Parcel constructor reads them in that order, so both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.picTitle);
    }

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        this.picUrl = in.readString();
        this.picTitle = in.readString();
    }

    /**
     * Android uses this creator to rebuild PictureBean objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable.Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
