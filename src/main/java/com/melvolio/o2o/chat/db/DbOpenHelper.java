package com.melvolio.o2o.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat's local database ("chat.db"). The IM client keeps its own messages, so the app
 * defines no tables of its own here.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, "chat.db", null, 1);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void closeDB() {
        close();
        instance = null;
    }
}
