/*
 * Keeps one greenDAO database open for the app and hands out its DaoSession. Login-related screens
 * look up, insert and update UserData rows by phone number. Wallpaper and news lists are read a
 * page at a time; on the first read of an empty table the rows are loaded from a JSON asset in one
 * transaction. getInstance must supply the instance that every non-static method runs on.
 */
package com.wellero.sszz.mywalkman.greendao;

import android.content.Context;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.dao.UserBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;
import com.wellero.sszz.mywalkman.greendao.gen.DaoMaster;
import com.wellero.sszz.mywalkman.greendao.gen.DaoSession;
import com.wellero.sszz.mywalkman.greendao.gen.UserDataDao;
import com.wellero.sszz.mywalkman.greendao.gen.WallpaperBeanDao;
import com.wellero.sszz.mywalkman.greendao.gen.NewsSummaryDao;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The app's local database (greenDAO): local users, and the tables other screens read.
 */
public class GreenDaoManager {

    /**
     * File name passed to the open helper; changing it opens a different database file.
     */
    private static final String DB_NAME = "mywalkman.db";

    /**
     * Shared by all callers; getInstance replaces it when the application context changes.
     */
    private static GreenDaoManager mInstance;

    private final Context mContext;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private GreenDaoManager(Context context) {
        mContext = context;
        // DevOpenHelper drops and recreates every table when the schema version differs from the
        // stored one, so local rows do not survive a version change.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * One manager per application context; the database is opened on first use.
     */
    public static synchronized GreenDaoManager getInstance() {
        Context context = BaseApplication.getContext();
        // A differing application context gets a fresh manager and database connection;
        // synchronized keeps two threads from building two managers at once.
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new GreenDaoManager(context);
        }
        return mInstance;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 用户表 USER_BEAN 的全部记录
     */
    public static List<UserBean> queryUsers() {
        // Static, so it reaches the session through getInstance instead of this.
        return getInstance().mDaoSession.getUserBeanDao().loadAll();
    }

    /**
     * 按手机号查本地用户（LoginActivity / RegisterActivity / RePasswordActivity）
     */
    public List<UserData> getUserInfo(String phone) {
        // Returns a list, which is empty when no row matches; USER_DATA has no unique constraint
        // on PHONE, so a number registered twice yields more than one row.
        return mDaoSession.getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.Phone.eq(phone))
                .list();
    }

    /**
     * 注册：新增一个本地用户，返回行号
     */
    public long insertUser(UserData userData) {
        // The DAO also writes the new row id into userData.id, so the same object can later go to
        // updateUser.
        return mDaoSession.getUserDataDao().insert(userData);
    }

    /**
     * 修改密码：保存已有用户的改动
     */
    public void updateUser(UserData userData) {
        // The row is found by the entity's id, so the object must come from a query or from
        // insertUser.
        mDaoSession.getUserDataDao().update(userData);
    }

    /** Wallpapers per page of a category (WallpaperFragment.PAGE_LIMIT). */
    public static final int WALLPAPER_PAGE_SIZE = 30;
    /** The wallpaper rows that ship with the app, loaded into WALLPAPER_BEAN while it is empty. */
    public static final String WALLPAPER_ASSET = "wallpapers.json";

    /**
     * 壁纸：一个分类的第 page 页（从 0 开始，每页 WALLPAPER_PAGE_SIZE 张）
     */
    public List<WallpaperBean> getWallpaperList(String categoryId, int page) {
        WallpaperBeanDao dao = mDaoSession.getWallpaperBeanDao();
        // With IF NOT EXISTS this is a no-op once the table exists, and it ensures count() below
        // never runs on a missing table.
        WallpaperBeanDao.createTable(mDaoSession.getDatabase(), true);
        // Seeding happens only while the table is empty; a missing or unreadable asset surfaces as
        // IllegalStateException rather than as an empty list.
        if (dao.count() == 0) {
            try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open(WALLPAPER_ASSET), StandardCharsets.UTF_8)) {
                dao.insertInTx(Arrays.asList(new Gson().fromJson(reader, WallpaperBean[].class)));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read " + WALLPAPER_ASSET, e);
            }
        }
        // Ordering by Id keeps pages stable: page 0 returns rows 0 to 29 of the category, page 2
        // starts at offset 60, and a page past the end is empty.
        return dao.queryBuilder()
                .where(WallpaperBeanDao.Properties.CategoryId.eq(categoryId))
                .orderAsc(WallpaperBeanDao.Properties.Id)
                .offset(page * WALLPAPER_PAGE_SIZE)
                .limit(WALLPAPER_PAGE_SIZE)
                .list();
    }

    /** News rows per page of a channel (NewsListPresenter asks for 20). */
    public static final int NEWS_PAGE_SIZE = 20;
    /** The NEWS_SUMMARY rows that ship with the app, loaded while the table is empty. */
    public static final String NEWS_ASSET = "news_summary.json";

    /**
     * 新闻：一个频道的第 page 页（从 0 开始，每页 NEWS_PAGE_SIZE 条）
     */
    public List<NewsSummary> getNewsList(String channelId, int page) {
        NewsSummaryDao dao = mDaoSession.getNewsSummaryDao();
        // Same guard as the wallpaper table, here for NEWS_SUMMARY.
        NewsSummaryDao.createTable(mDaoSession.getDatabase(), true);
        if (dao.count() == 0) {
            try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open(NEWS_ASSET), StandardCharsets.UTF_8)) {
                dao.insertInTx(Arrays.asList(new Gson().fromJson(reader, NewsSummary[].class)));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read " + NEWS_ASSET, e);
            }
        }
        // The channel is matched against the NewsId column; page 1 skips 20 rows and returns up to
        // the next 20.
        return dao.queryBuilder()
                .where(NewsSummaryDao.Properties.NewsId.eq(channelId))
                .orderAsc(NewsSummaryDao.Properties.Id)
                .offset(page * NEWS_PAGE_SIZE)
                .limit(NEWS_PAGE_SIZE)
                .list();
    }
}
