/*
 * Schema holder for the separate collection database, whose single table is COLLECTION_INFO_BEAN.
 * It registers CollectionInfoBeanDao, creates or drops that table, and opens CollectionSession
 * objects over one shared connection. OpenHelper builds the table when a new database file is
 * created.
 */
package com.wellero.sszz.mywalkman.greendao.collection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs of the collection database.
 */
public class CollectionMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper, which compares it with the version stored
     * in the database file.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The only DAO of this schema; a new table needs a line here, in dropAllTables and in the
        // constructor.
        CollectionInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectionInfoBeanDao.dropTable(db, ifExists);
    }

    public CollectionMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public CollectionMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig that newSession clones for each session.
        registerDaoClass(CollectionInfoBeanDao.class);
    }

    public CollectionSession newSession() {
        // Session scope means loading the same row twice within one session yields the same
        // object.
        return new CollectionSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public CollectionSession newSession(IdentityScopeType type) {
        return new CollectionSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE TABLE without IF NOT EXISTS is enough because onCreate runs only for a
            // newly created database.
            createAllTables(db, false);
        }
    }

}
