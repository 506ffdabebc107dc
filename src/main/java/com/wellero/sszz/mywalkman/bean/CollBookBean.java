/*
 * Holds one shelved book and carries it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must stay in step, writing and reading each field in the same order
 * and with the same type. CREATOR is what the platform calls to rebuild a record from a parcel.
 * The chapter list travels inside the same parcel and is rebuilt through BookChapterBean's own
 * CREATOR.
 */
package com.wellero.sszz.mywalkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A book on the shelf (local.BookRepository stores it). cover is a path on the image host,
 * updated the book's last update time (yyyy-MM-dd'T'HH:mm:ss...), isLocal marks a book read from a
 * local file, isUpdate a book with chapters not seen yet. bookChapters is the table of contents
 * saved with the book.
 */
public class CollBookBean implements Parcelable {

    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private String updated;
    private String lastChapter;
    private int chaptersCount;
    private boolean isUpdate;
    private boolean isLocal;
    private List<BookChapterBean> bookChapters;

    /**
     * Empty constructor for code that fills a record field by field, as
     * BookDetailBean.getCollBookBean does.
     */
    public CollBookBean() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * The parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        dest.writeString(updated);
        dest.writeString(lastChapter);
        dest.writeInt(chaptersCount);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(isUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(isLocal ? (byte) 1 : (byte) 0);
        // writeTypedList writes a null list as a marker, so a record with no chapters comes back
        // with bookChapters null, not an empty list.
        dest.writeTypedList(bookChapters);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same place in both methods, or every later field is read from the wrong bytes.
     */
    protected CollBookBean(Parcel in) {
        _id = in.readString();
        title = in.readString();
        author = in.readString();
        shortIntro = in.readString();
        cover = in.readString();
        updated = in.readString();
        lastChapter = in.readString();
        chaptersCount = in.readInt();
        isUpdate = in.readByte() != 0;
        isLocal = in.readByte() != 0;
        // Each chapter is rebuilt by BookChapterBean's own parcel code, so that class's write and
        // read order must match too.
        bookChapters = in.createTypedArrayList(BookChapterBean.CREATOR);
    }

    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel source) {
            return new CollBookBean(source);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new CollBookBean[size];
        }
    };
}
