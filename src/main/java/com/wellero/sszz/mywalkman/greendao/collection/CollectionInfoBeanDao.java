/*
 * Maps CollectionInfoBean objects to rows of COLLECTION_INFO_BEAN for greenDAO. Column positions 0
 * to 3 (id, collectionId, type, objectId) are shared by Properties, createTable, the 1-based
 * parameters of bindValues and the offset-based cursor reads, so all four must change together.
 * CollectionMaster registers this DAO class and CollectionSession builds the instance that queries
 * run through.
 */
package com.wellero.sszz.mywalkman.greendao.collection;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wellero.sszz.mywalkman.bean.CollectionInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTION_INFO_BEAN".
*/
public class CollectionInfoBeanDao extends AbstractDao<CollectionInfoBean, Long> {

    public static final String TABLENAME = "COLLECTION_INFO_BEAN";

    /**
     * Properties of entity CollectionInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity; id is the primary key and
         * maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollectionId = new Property(1, String.class, "collectionId", false, "COLLECTION_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property ObjectId = new Property(3, String.class, "objectId", false, "OBJECT_ID");
    }


    public CollectionInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionInfoBeanDao(DaoConfig config, CollectionSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is skipped by SQLite when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from handing out an id again after its row is deleted; TYPE
        // is NOT NULL because it maps to a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLLECTION_ID\" TEXT," + // 1: collectionId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"OBJECT_ID\" TEXT);"); // 3: objectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionInfoBean entity) {
        // Statements are reused across entities, so clearing first keeps a null field from
        // inheriting the previous entity's value; skipped parameters stay NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An entity with no id leaves parameter 1 NULL, and on insert SQLite then assigns a
            // new row id.
            stmt.bindLong(1, id);
        }
 
        String collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindString(2, collectionId);
        }
        // Bound unconditionally, since a primitive int cannot be null.
        stmt.bindLong(3, entity.getType());
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(4, objectId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionInfoBean entity) {
        // Same binding for the platform statement type; both overloads must stay in step with the
        // column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindString(2, collectionId);
        }
        stmt.bindLong(3, entity.getType());
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(4, objectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset because the entity's
        // columns may start later in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CollectionInfoBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; nullable columns become null, while type is
        // read directly because it is never NULL.
        CollectionInfoBean entity = new CollectionInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // collectionId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // objectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectionInfoBean entity, int offset) {
        // Refills an existing object in place instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setObjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectionInfoBean entity, long rowId) {
        // Copies the SQLite row id into the entity so that later update or delete calls find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectionInfoBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionInfoBean entity) {
        // An entity without an id counts as not yet stored; a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
