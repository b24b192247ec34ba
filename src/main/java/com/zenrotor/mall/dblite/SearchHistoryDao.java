/*
 * Keeps the search history as one row per word in a local SQLite table, with the time the word was
 * last searched. addSearchHistory replaces a word's row inside a transaction,
 * queryHistoryBeanListByPage reads the newest rows back, and clearAll empties the table. All three
 * go through one DbHelper, which creates the table on first open.
 */
package com.zenrotor.mall.dblite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.zenrotor.mall.dblite.entity.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods search history, kept in a local SQLite table. A word is stored once; searching it
 * again moves it to the top.
 */
public class SearchHistoryDao {
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "search_history";
    /** How many of the latest words the history shows. */
    private static final int PAGE_SIZE = 20;

    private final DbHelper dbHelper;

    public SearchHistoryDao(Context context) {
        // The application context is kept so the helper does not hold on to the activity that made
        // the DAO.
        dbHelper = new DbHelper(context.getApplicationContext());
    }

    /** Saves the word as the latest search; an empty word is ignored. */
    public void addSearchHistory(SearchHistoryBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The delete and the insert commit together, so a failure keeps the old row instead of
        // losing the word.
        db.beginTransaction();
        try {
            // name is UNIQUE, so the old row must go before the insert; e.g. history a, b, then a
            // searched again, gives a, b with a newest.
            db.delete(TABLE, "name = ?", new String[]{bean.getName()});
            ContentValues values = new ContentValues();
            values.put("name", bean.getName());
            values.put("time", System.currentTimeMillis());
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void clearAll() {
        dbHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    /** The latest words, newest first. */
    public List<SearchHistoryBean> queryHistoryBeanListByPage() {
        List<SearchHistoryBean> list = new ArrayList<>();
        // _id breaks ties when two words share the same millisecond, since the later insert has
        // the larger _id.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null,
                null, null, "time DESC, _id DESC", String.valueOf(PAGE_SIZE));
        try {
            while (cursor.moveToNext()) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setName(cursor.getString(0));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE, time INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
