/*
 * Maps WallpaperBean objects to rows of the WALLPAPER_BEAN table for greenDAO, with the nullable
 * Long id kept in the integer primary key _id. DaoMaster creates and drops the table through the
 * static methods. The base class calls bindValues to write an entity into a statement, and readKey
 * or readEntity to turn cursor rows back into entities. Properties, the CREATE TABLE text, the
 * bind indexes and the cursor offsets share one column order, so a column added or moved must
 * change in all four.
 */
package com.wellero.sszz.mywalkman.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLPAPER_BEAN".
*/
public class WallpaperBeanDao extends AbstractDao<WallpaperBean, Long> {

    public static final String TABLENAME = "WALLPAPER_BEAN";

    /**
     * Properties of entity WallpaperBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's cursor offset in readEntity and one less than its bind
         * index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Thumb = new Property(2, String.class, "thumb", false, "THUMB");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Wp = new Property(4, String.class, "wp", false, "WP");
    }


    public WallpaperBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WallpaperBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails on an existing table; OpenHelper.onCreate
        // passes false because it runs only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and fills it in when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLPAPER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY_ID\" TEXT," + // 1: categoryId
                "\"THUMB\" TEXT," + // 2: thumb
                "\"IMG\" TEXT," + // 3: img
                "\"WP\" TEXT);"); // 4: wp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLPAPER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WallpaperBean entity) {
        // Statements are reused, so the old bindings must go: a null field is simply not bound,
        // and after clearBindings an unbound parameter is NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL so the database picks the key, which updateKeyAfterInsert then
            // copies back.
            stmt.bindLong(1, id);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
 
        String wp = entity.getWp();
        if (wp != null) {
            stmt.bindString(5, wp);
        }
    }

    /**
     * Same binding for a raw Android statement; it must match the version above index by index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WallpaperBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
 
        String wp = entity.getWp();
        if (wp != null) {
            stmt.bindString(5, wp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; the key
        // is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WallpaperBean readEntity(Cursor cursor, int offset) {
        // Reads the five columns in Properties order, turning SQL NULL into a null field: a row
        // (7, NULL, ...) gives id 7L and a null categoryId.
        WallpaperBean entity = new WallpaperBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WallpaperBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WallpaperBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so later updates and deletes of this
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WallpaperBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WallpaperBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
