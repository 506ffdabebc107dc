/*
 * Article summary that can travel between components as a Parcelable. type is meant to hold
 * ARTICLE_LIST or ARTICLE_TODAY, though nothing here checks it.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class HtmlArticle implements Parcelable {

    public static final int ARTICLE_LIST = 0;
    public static final int ARTICLE_TODAY = 1;

    public String title;
    /**
     * Starts as an empty string, not null, when the object is built with the no-argument
     * constructor.
     */
    public String href = "";
    public String text;
    public String auth;
    public int type;
    public int wc;


    public HtmlArticle() {
    }

    /**
     * The read order must match writeToParcel: title, href, text and auth, then type and wc.
     */
    protected HtmlArticle(Parcel in) {
        title = in.readString();
        href = in.readString();
        text = in.readString();
        auth = in.readString();
        type = in.readInt();
        wc = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(href);
        dest.writeString(text);
        dest.writeString(auth);
        dest.writeInt(type);
        dest.writeInt(wc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HtmlArticle> CREATOR = new Creator<HtmlArticle>() {
        @Override
        public HtmlArticle createFromParcel(Parcel in) {
            return new HtmlArticle(in);
        }

        @Override
        public HtmlArticle[] newArray(int size) {
            return new HtmlArticle[size];
        }
    };
}
