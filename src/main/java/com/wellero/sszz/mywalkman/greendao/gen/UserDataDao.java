/*
 * Maps UserData objects (id, phone, password) to rows of USER_DATA for greenDAO. Column positions
 * 0 to 2 are shared by Properties, createTable, the 1-based bindValues parameters and the
 * offset-based cursor reads. DaoMaster registers the class and DaoSession builds the instance
 * GreenDaoManager uses for lookups by phone, inserts and updates.
 */
package com.wellero.sszz.mywalkman.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wellero.sszz.mywalkman.bean.dao.UserData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA".
*/
public class UserDataDao extends AbstractDao<UserData, Long> {

    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity; id is the primary key
         * stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
    }


    public UserDataDao(DaoConfig config) {
        super(config);
    }
    
    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so creating an existing table is skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT lets SQLite reuse the highest id after that
        // row is deleted; PHONE has no UNIQUE constraint, so several rows can share a number.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"PASSWORD\" TEXT);"); // 2: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // Clearing first keeps a null phone or password from carrying over the previous entity's
        // bound value; unbound parameters are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key unbound, so an insert gets a new row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Same binding for the platform statement type; both overloads must follow the same column
        // order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and every column may be NULL.
        UserData entity = new UserData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // password
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // Refills an existing object in place instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // This row id is what GreenDaoManager.insertUser returns, and it is written into the
        // entity so updateUser can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserData entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserData entity) {
        // A missing id marks an entity that has not been stored yet; a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
