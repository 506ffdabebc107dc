/*
 * A unit of work over the main database: each of the four DAOs gets a clone of the master's
 * DaoConfig with its own identity scope, is built on that clone, and is registered under its
 * entity class. GreenDaoManager keeps one session and reaches the tables through the getters.
 */
package com.wellero.sszz.mywalkman.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wellero.sszz.mywalkman.bean.dao.UserBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;


/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig userDataDaoConfig;
    private final DaoConfig wallpaperBeanDaoConfig;
    private final DaoConfig newsSummaryDaoConfig;

    private final UserBeanDao userBeanDao;
    private final UserDataDao userDataDao;
    private final WallpaperBeanDao wallpaperBeanDao;
    private final NewsSummaryDao newsSummaryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before initIdentityScope so cached entities belong to this session
        // only; the map must contain every DAO class that DaoMaster registers.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        wallpaperBeanDaoConfig = daoConfigMap.get(WallpaperBeanDao.class).clone();
        wallpaperBeanDaoConfig.initIdentityScope(type);

        newsSummaryDaoConfig = daoConfigMap.get(NewsSummaryDao.class).clone();
        newsSummaryDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs carry an identity scope, since each DAO keeps
        // the config it is given.
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);
        wallpaperBeanDao = new WallpaperBeanDao(wallpaperBeanDaoConfig, this);
        newsSummaryDao = new NewsSummaryDao(newsSummaryDaoConfig, this);

        // Maps each entity class to its DAO for the session's generic insert, load and delete
        // methods.
        registerDao(UserBean.class, userBeanDao);
        registerDao(UserData.class, userDataDao);
        registerDao(WallpaperBean.class, wallpaperBeanDao);
        registerDao(NewsSummary.class, newsSummaryDao);
    }
    
    /**
     * Empties the identity caches of all four tables; objects loaded afterward are new instances.
     */
    public void clear() {
        userBeanDaoConfig.clearIdentityScope();
        userDataDaoConfig.clearIdentityScope();
        wallpaperBeanDaoConfig.clearIdentityScope();
        newsSummaryDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the same DAO instance on every call for the life of the session.
     */
    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public WallpaperBeanDao getWallpaperBeanDao() {
        return wallpaperBeanDao;
    }

    public NewsSummaryDao getNewsSummaryDao() {
        return newsSummaryDao;
    }

}
