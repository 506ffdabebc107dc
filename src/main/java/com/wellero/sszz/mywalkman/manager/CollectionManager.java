/*
 * Keeps one SQLite-backed session of collection records per process, opened when the singleton is
 * first built. The database file is named after the saved token, or "collection" when no token is
 * stored, so each logged-in user keeps separate records. saveData, isCollectioned and
 * deleteCollecttionId change or query CollectionInfoBean rows through that session, matching on
 * type plus collectionId. closeDb closes the database handle but leaves the session and the
 * singleton in place.
 */
package com.wellero.sszz.mywalkman.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.CollectionInfoBean;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionInfoBeanDao;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionMaster;
import com.wellero.sszz.mywalkman.greendao.collection.CollectionSession;
import com.wellero.sszz.mywalkman.greendao.update.CollectionOpenHelper;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import java.util.List;

public class CollectionManager {

    /**
     * Marked volatile so the double-checked locking in getInstance never gives another thread a
     * half-built instance.
     */
    private static volatile CollectionManager sInstance;
    private CollectionSession mSession;
    private SQLiteDatabase db;
    public static CollectionManager getInstance() {
        if (sInstance == null) {
            synchronized (CollectionManager.class) {
                if (sInstance == null) {
                    sInstance = new CollectionManager();
                }
            }
        }
        return sInstance;
    }
    /**
     * The token is read only once, here, so a user who logs in later still uses the database
     * chosen at first access.
     */
    private CollectionManager() {

        /**
         * 避免多用户,分开存储,否则覆盖
         */
        String token = SharePrefUtil.getInstance().getToken();//获取当前用户的token
        if (!TextUtils.isEmpty(token)) {
            getDaoSession(token);
        } else {
            getDaoSession("collection");
        }
    }

    /**
     * Runs setupDatabase only while mSession is unset, and the constructor is its only caller, so
     * setup happens once per instance.
     */
    private void getDaoSession(String name) {
        if (mSession == null) {
            setupDatabase(name);
        }
    }

    private void setupDatabase(String name) {
        // With a token "abc" the file is abc_sr.db; with no token it is collection_sr.db.
        SQLiteOpenHelper collectionOpenHelper = new CollectionOpenHelper(BaseApplication.getContext(), name + "_sr" + ".db", null);//创建数据库
        LogUtils.loge("创建的数据库名字：" + name + "_sr" + ".db");
        // The handle is kept in db so that closeDb can close it later.
        db = collectionOpenHelper.getWritableDatabase();
        CollectionMaster collectionMaster = new CollectionMaster(db);
        mSession = collectionMaster.newSession();
    }

    public void initDatbase() {
    }

    /**
     * Any failure while closing is logged and swallowed, so callers never see it.
     */
    public void closeDb() {
        try {
            if (db != null) {
                db.close();
            }

        } catch (Throwable e) {
            LogUtils.loge("关闭数据库失败：" + e.getMessage());
        }
    }

    /**
     * 备份到数据库
     *
     */
    public void saveData(int type, String collectionId, String objectId) {
        //备份到数据库
        CollectionInfoBean collectionInfoBean = new CollectionInfoBean();
        collectionInfoBean.setCollectionId(collectionId);
        collectionInfoBean.setType(type);
        collectionInfoBean.setObjectId(objectId);
        // insertOrReplace overwrites a row with a conflicting key instead of failing on a
        // duplicate.
        mSession.getCollectionInfoBeanDao().insertOrReplace(collectionInfoBean);//增
        LogUtils.loge("收藏成功』");
    }

    /**
     * 是否收藏过,收藏过则返回objectid(删除操作使用),否则返回null
     * 查询
     */
    public String isCollectioned(int type, String collectionId) {
        String objectId = null;
        // Both conditions must match; when several rows match, only the first row's objectId is
        // returned.
        List<CollectionInfoBean> infoBeenList = mSession.getCollectionInfoBeanDao().queryBuilder().where(
            CollectionInfoBeanDao
                .Properties.Type.eq(type), CollectionInfoBeanDao.Properties.CollectionId.eq(collectionId)).list();
        // An empty or null result leaves objectId null, which the doc comment treats as not
        // collected.
        if (infoBeenList != null && infoBeenList.size() != 0) {
            CollectionInfoBean infoBean = infoBeenList.get(0);
            objectId = infoBean.getObjectId();
        }
        return objectId;
    }

    /**
     * 根据条件删除,主要根据收藏id以及类型来删除
     */
    public void deleteCollecttionId(int type, String collectionId) {
        // The delete runs as a single SQL statement and does not detach cached entities, so beans
        // already loaded through this session may still look present.
        mSession.getCollectionInfoBeanDao().queryBuilder().where(CollectionInfoBeanDao.Properties.Type.eq(type),
            CollectionInfoBeanDao
                .Properties.CollectionId.eq(collectionId)).buildDelete().executeDeleteWithoutDetachingEntities();//根据条件删除
    }
}
