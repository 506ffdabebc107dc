package com.wellero.sszz.mywalkman.greendao.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellero.sszz.mywalkman.greendao.collection.CollectionMaster;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the collection database and creates its table; an upgrade keeps the rows and only adds
 * what is missing.
 */
public class CollectionOpenHelper extends SQLiteOpenHelper {
    public CollectionOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, CollectionMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CollectionMaster.createAllTables(new StandardDatabase(db), true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CollectionMaster.createAllTables(new StandardDatabase(db), true);
    }
}
