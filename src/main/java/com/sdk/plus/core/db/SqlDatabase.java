package com.sdk.plus.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's SQLite store (wus.db): a config table of key/value rows. */
public final class SqlDatabase {
    private static SQLiteOpenHelper helper;

    private SqlDatabase() {
    }

    public static synchronized void init(Context context) {
        if (helper != null) return;
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "wus.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table if not exists config (key integer primary key, value)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Inserts the row or replaces the one with the same key; false before init or on error. */
    public static boolean replace(String table, ContentValues values) {
        if (helper == null) return false;
        try {
            return helper.getWritableDatabase().replace(table, null, values) != -1;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs a select; null before init or on error. */
    public static Cursor query(String sql) {
        if (helper == null) return null;
        try {
            return helper.getReadableDatabase().rawQuery(sql, null);
        } catch (Exception e) {
            return null;
        }
    }
}
