/*
 * Chapter record of a book that can travel between Android components as a Parcelable.
 * writeToParcel writes the four strings and the flag in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookChapterBean implements Parcelable {

    /**
     * 章节内容连接
     */
    private String link;
    /**
     * 章节名称
     */
    private String taskName;
    /**
     * 对应书Id
     */
    private String bookId;
    /**
     * 内容标题
     */
    private String title;
    /**
     * 章节是否是被隐藏起来
     */
    private boolean unreadble;

    public BookChapterBean(String link, String taskName, String bookId, String title, boolean unreadble) {
        this.link = link;
        this.taskName = taskName;
        this.bookId = bookId;
        this.title = title;
        this.unreadble = unreadble;
    }

    /**
     * The no-argument constructor leaves every string null and the flag false.
     */
    public BookChapterBean() {
        super();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getUnreadble() {
        return unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeString(this.taskName);
        dest.writeString(this.bookId);
        dest.writeString(this.title);
        // The flag is stored as a byte, 1 for true and 0 for false. Reading treats any nonzero
        // byte as true.
        dest.writeByte(this.unreadble ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the write order exactly, so a new field has to be added at the same
     * position in both methods.
     */
    protected BookChapterBean(Parcel in) {
        this.link = in.readString();
        this.taskName = in.readString();
        this.bookId = in.readString();
        this.title = in.readString();
        this.unreadble = in.readByte() != 0;
    }

    /**
     * Android calls this creator to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<BookChapterBean> CREATOR = new Creator<BookChapterBean>() {
        @Override
        public BookChapterBean createFromParcel(Parcel source) {
            return new BookChapterBean(source);
        }

        @Override
        public BookChapterBean[] newArray(int size) {
            return new BookChapterBean[size];
        }
    };
}
