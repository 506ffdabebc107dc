/*
 * Carries a photo set as a Parcelable. The outer object writes its title and then its typed
 * picture list, and each Picture writes its title and then imgSrc. The constructors that read a
 * Parcel must take values in exactly the order they were written; swapping either pair would put
 * captions where image addresses belong.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A news photo set: its title and pictures (each with a caption and an image address). Handed to
 * NewsPhotoDetailActivity as the Parcelable extra "photo_detail".
 */
public class NewsPhotoDetail implements Parcelable {

    private String title;
    private List<Picture> pictures;

    public NewsPhotoDetail() {
    }

    /**
     * Mirrors writeToParcel: title first, then the list rebuilt with Picture.CREATOR. A null list
     * written by writeTypedList comes back null here.
     */
    protected NewsPhotoDetail(Parcel in) {
        title = in.readString();
        pictures = in.createTypedArrayList(Picture.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(pictures);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be public, static, final and named CREATOR so the Parcelable framework finds it when
     * unparceling.
     */
    public static final Creator<NewsPhotoDetail> CREATOR = new Creator<NewsPhotoDetail>() {
        @Override
        public NewsPhotoDetail createFromParcel(Parcel in) {
            return new NewsPhotoDetail(in);
        }

        @Override
        public NewsPhotoDetail[] newArray(int size) {
            return new NewsPhotoDetail[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Picture> getPictures() {
        // Never returns null: with no list set, it returns a new empty ArrayList, so adding to
        // that result stores nothing in this object.
        return pictures == null ? new ArrayList<Picture>() : pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public static class Picture implements Parcelable {
        private String title;
        private String imgSrc;

        public Picture() {
        }

        /**
         * Builds a picture in code; the no-argument constructor leaves both fields null.
         */
        public Picture(String title, String imgSrc) {
            this.title = title;
            this.imgSrc = imgSrc;
        }

        /**
         * Reads title and then imgSrc, the same order writeToParcel uses.
         */
        protected Picture(Parcel in) {
            title = in.readString();
            imgSrc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(imgSrc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Picture> CREATOR = new Creator<Picture>() {
            @Override
            public Picture createFromParcel(Parcel in) {
                return new Picture(in);
            }

            @Override
            public Picture[] newArray(int size) {
                return new Picture[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }
    }
}
