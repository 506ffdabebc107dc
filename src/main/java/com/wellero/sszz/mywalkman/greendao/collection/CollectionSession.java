/*
 * A unit of work over the collection database: it clones the master's DaoConfig, gives the clone
 * its own identity scope, and builds the one CollectionInfoBeanDao registered for
 * CollectionInfoBean.
 */
package com.wellero.sszz.mywalkman.greendao.collection;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wellero.sszz.mywalkman.bean.CollectionInfoBean;


/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class CollectionSession extends AbstractDaoSession {

    private final DaoConfig collectionInfoBeanDaoConfig;

    private final CollectionInfoBeanDao collectionInfoBeanDao;

    public CollectionSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache private to this session; the map must already hold a
        // config for CollectionInfoBeanDao, which the CollectionMaster constructor registers, or
        // get returns null and clone throws.
        collectionInfoBeanDaoConfig = daoConfigMap.get(CollectionInfoBeanDao.class).clone();
        collectionInfoBeanDaoConfig.initIdentityScope(type);

        collectionInfoBeanDao = new CollectionInfoBeanDao(collectionInfoBeanDaoConfig, this);

        // Registration lets the session's generic entity methods find this DAO from the entity
        // class.
        registerDao(CollectionInfoBean.class, collectionInfoBeanDao);
    }
    
    public void clear() {
        // Forgets cached entities, so later loads read fresh objects from the database.
        collectionInfoBeanDaoConfig.clearIdentityScope();
    }

    public CollectionInfoBeanDao getCollectionInfoBeanDao() {
        return collectionInfoBeanDao;
    }

}
