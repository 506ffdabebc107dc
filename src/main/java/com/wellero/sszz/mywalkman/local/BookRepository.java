/*
 * Keeps the reader's bookshelf in three stores: book rows and ordered chapter rows in a SQLite
 * database, chapter text in files whose paths come from BookManager, and the last-read chapter in
 * a private preferences file keyed by book id. Callers get the one instance through getInstance,
 * which binds it to the current application context. saveCollBook writes a book and replaces its
 * chapter list in one transaction, getCollBook and getBookChapters read them back, and
 * deleteCollBookInRx clears all three stores for a book.
 */
package com.wellero.sszz.mywalkman.local;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.utils.BookManager;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * The bookshelf: shelf books and their tables of contents in a local database (novel_book.db),
 * chapter text in files (utils.BookManager), the chapter each book was left at in preferences.
 */
public class BookRepository {

    private static final String DB_NAME = "novel_book.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_BOOK = "coll_book";
    private static final String TABLE_CHAPTER = "book_chapter";
    /**
     * Preferences file whose keys are book ids and whose int values are chapter indexes.
     */
    private static final String PREF_READ = "novel_read_chapter";

    private static BookRepository sInstance;

    private final Context mContext;
    private final BookDbHelper mHelper;

    private BookRepository(Context context) {
        mContext = context;
        mHelper = new BookDbHelper(context);
    }

    /**
     * One repository per application context (a new application, as in each test, gets its own).
     */
    public static synchronized BookRepository getInstance() {
        Context context = BaseApplication.getContext();
        // Compared by identity: a different application context object replaces the instance and
        // its database helper.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new BookRepository(context);
        }
        return sInstance;
    }

    /**
     * The shelf book with that id (without its chapters), or null when it is not on the shelf.
     */
    public CollBookBean getCollBook(String bookId) {
        // A null id returns before querying, since it cannot be bound as a selection argument.
        if (bookId == null) {
            return null;
        }
        // _id is the primary key, so the query finds at most one row; try-with-resources closes
        // the cursor on every path.
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE_BOOK, null, "_id = ?", new String[]{bookId}, null, null, null)) {
            return c.moveToFirst() ? readBook(c) : null;
        }
    }

    /**
     * Every shelf book, the last added first.
     */
    public List<CollBookBean> getCollBooks() {
        List<CollBookBean> books = new ArrayList<>();
        // Every save, updates included, sets saved_at anew, so a re-saved book moves to the front;
        // rowid orders books saved in the same millisecond, and REPLACE gives the replaced row a
        // new rowid.
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE_BOOK, null, null, null, null, null, "saved_at DESC, rowid DESC")) {
            while (c.moveToNext()) {
                books.add(readBook(c));
            }
        }
        return books;
    }

    /**
     * Puts the book on the shelf (or updates it) with its chapters, each stored under the book id
     * it carries.
     */
    public void saveCollBook(CollBookBean book) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Book and chapters commit together: an exception skips setTransactionSuccessful, so
        // endTransaction rolls all of it back.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("_id", book.get_id());
            values.put("title", book.getTitle());
            values.put("author", book.getAuthor());
            values.put("short_intro", book.getShortIntro());
            values.put("cover", book.getCover());
            values.put("updated", book.getUpdated());
            values.put("last_chapter", book.getLastChapter());
            values.put("chapters_count", book.getChaptersCount());
            // Booleans are stored as 1 or 0; readBook turns any non-zero value back into true.
            values.put("is_update", book.getIsUpdate() ? 1 : 0);
            values.put("is_local", book.getIsLocal() ? 1 : 0);
            values.put("saved_at", System.currentTimeMillis());
            // A row with the same _id is deleted and this one inserted, so saving an existing book
            // overwrites all its columns.
            db.insertWithOnConflict(TABLE_BOOK, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            List<BookChapterBean> chapters = book.getBookChapters();
            // A null list leaves the stored chapters as they are; an empty list removes them all.
            if (chapters != null) {
                // The old rows go first because the chapter table has no key, and inserting again
                // would duplicate the whole list.
                db.delete(TABLE_CHAPTER, "book_id = ?", new String[]{book.get_id()});
                for (int i = 0; i < chapters.size(); i++) {
                    BookChapterBean chapter = chapters.get(i);
                    ContentValues row = new ContentValues();
                    row.put("book_id", chapter.getBookId());
                    // The list index is stored so getBookChapters can sort by it: the third
                    // chapter gets position 2.
                    row.put("position", i);
                    row.put("title", chapter.getTitle());
                    row.put("link", chapter.getLink());
                    row.put("task_name", chapter.getTaskName());
                    row.put("unreadble", chapter.getUnreadble() ? 1 : 0);
                    db.insert(TABLE_CHAPTER, null, row);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * saveCollBook on a background thread; returns at once.
     */
    public void saveCollBookWithAsync(final CollBookBean book) {
        // Runs on the RxJava io pool and reports neither result nor error; two quick calls have no
        // guaranteed order.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                saveCollBook(book);
            }
        });
    }

    /**
     * Takes the book off the shelf with its chapters, cached chapter text and reading position.
     */
    public void deleteCollBookInRx(CollBookBean book) {
        String[] id = new String[]{book.get_id()};
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete(TABLE_BOOK, "_id = ?", id);
        db.delete(TABLE_CHAPTER, "book_id = ?", id);
        // listFiles returns null when the folder does not exist, so a book with no cached text is
        // skipped.
        File[] files = BookManager.getBookFolder(book.get_id()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // Removing the key makes getReadChapter return 0 if the book is added again.
        prefs().edit().remove(book.get_id()).apply();
    }

    /**
     * The stored table of contents of a shelf book, in order (empty if none).
     */
    public List<BookChapterBean> getBookChapters(String bookId) {
        List<BookChapterBean> chapters = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE_CHAPTER, null, "book_id = ?", new String[]{bookId}, null, null, "position")) {
            while (c.moveToNext()) {
                // The book id comes from the argument, not a column; unreadble is turned back from
                // 0/1 into a boolean.
                chapters.add(new BookChapterBean(c.getString(c.getColumnIndexOrThrow("link")),
                        c.getString(c.getColumnIndexOrThrow("task_name")), bookId,
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getInt(c.getColumnIndexOrThrow("unreadble")) != 0));
            }
        }
        return chapters;
    }

    /**
     * Stores the text of a chapter, so BookManager.isChapterCached(bookId, title) becomes true.
     */
    public void saveChapterInfo(String bookId, String title, String body) {
        File file = BookManager.getChapterFile(bookId, title);
        // Creates the book's folder on the first saved chapter; the stream would fail without it.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A null body is written as an empty file, which still counts as saved. Text is UTF-8
            // both ways.
            out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told, and getChapterInfo then
            // returns null or partial text.
            LogUtils.loge("保存章节失败:" + e.getMessage());
        }
    }

    /**
     * The stored text of a chapter, or null when it has not been saved.
     */
    public String getChapterInfo(String bookId, String title) {
        File file = BookManager.getChapterFile(bookId, title);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized to the file, and the loop repeats because read may return fewer
            // bytes than asked: a 10-byte file can arrive as 6 then 4. If the file shrinks
            // meanwhile, -1 stops the loop and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error is reported like a chapter that was never saved.
            return null;
        }
    }

    /**
     * The chapter the book was left at (0 when never read).
     */
    public int getReadChapter(String bookId) {
        return prefs().getInt(bookId, 0);
    }

    public void saveReadChapter(String bookId, int chapter) {
        // apply writes the preference in the background; reads in this process see the value at
        // once.
        prefs().edit().putInt(bookId, chapter).apply();
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREF_READ, Context.MODE_PRIVATE);
    }

    /**
     * Columns are found by name, so their order in the table does not matter; the chapter list is
     * not loaded here.
     */
    private static CollBookBean readBook(Cursor c) {
        CollBookBean book = new CollBookBean();
        book.set_id(c.getString(c.getColumnIndexOrThrow("_id")));
        book.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
        book.setAuthor(c.getString(c.getColumnIndexOrThrow("author")));
        book.setShortIntro(c.getString(c.getColumnIndexOrThrow("short_intro")));
        book.setCover(c.getString(c.getColumnIndexOrThrow("cover")));
        book.setUpdated(c.getString(c.getColumnIndexOrThrow("updated")));
        book.setLastChapter(c.getString(c.getColumnIndexOrThrow("last_chapter")));
        book.setChaptersCount(c.getInt(c.getColumnIndexOrThrow("chapters_count")));
        book.setIsUpdate(c.getInt(c.getColumnIndexOrThrow("is_update")) != 0);
        book.setIsLocal(c.getInt(c.getColumnIndexOrThrow("is_local")) != 0);
        return book;
    }

    private static class BookDbHelper extends SQLiteOpenHelper {

        BookDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_BOOK + " (_id TEXT PRIMARY KEY, title TEXT, author TEXT, short_intro TEXT,"
                    + " cover TEXT, updated TEXT, last_chapter TEXT, chapters_count INTEGER, is_update INTEGER,"
                    + " is_local INTEGER, saved_at INTEGER)");
            // No primary key or index: chapter rows are found by book_id and kept unique only by
            // saveCollBook's delete-then-insert.
            db.execSQL("CREATE TABLE " + TABLE_CHAPTER + " (book_id TEXT, position INTEGER, title TEXT, link TEXT,"
                    + " task_name TEXT, unreadble INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
