/*
 * Holds the list of columns. Each DataBean can be sorted by its numeric id and passed between
 * Android components as a Parcelable. The outer list type is not Parcelable itself, so callers
 * pass single entries or collections of DataBean.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 知乎专栏列表（sections）
 */
public class ColumnListBean {

    /**
     * data : [{"id":1,"name":"...","thumbnail":"url"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One column. Sorted by id, ascending.
     */
    public static class DataBean implements Parcelable, Comparable<DataBean> {
        private int id;
        private String name;
        private String thumbnail;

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        @Override
        public int compareTo(DataBean o) {
            // Compares with branches instead of subtraction, so ids far apart cannot overflow. For
            // example, ids 3 and 7 give -1 and 7 and 7 give 0. Equal ids compare as equal even
            // when the names differ, so a sorted set would keep only one of them.
            return id < o.id ? -1 : (id == o.id ? 0 : 1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order id, name, thumbnail must match the reads in the parcel constructor.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.thumbnail);
        }

        /**
         * Empty constructor for building an entry with setters.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.thumbnail = in.readString();
        }

        /**
         * The platform calls createFromParcel to rebuild an entry from bytes written by
         * writeToParcel.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
