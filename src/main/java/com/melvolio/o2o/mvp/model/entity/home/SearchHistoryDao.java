/*
 * Stores search history in a single SQLite table behind a small builder API. The constructor
 * creates the table if it is missing. queryBuilder collects equality conditions and an optional
 * descending sort, and list turns them into one parameterized query whose rows it maps back to
 * SearchHistory objects. insert writes a row and copies the new id into the entity; update and
 * deleteInTx later use that id to address the row.
 */
package com.melvolio.o2o.mvp.model.entity.home;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search history table, in the shape of the GreenDAO DAO the presenters were written against
 * (queryBuilder().where(..).orderDesc(..).list(), insert, update, deleteInTx), on plain SQLite.
 */
public class SearchHistoryDao {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Column names the builder works with. _id is the table's integer primary key.
     */
    public static class Properties {
        public static final Property Id = new Property("_id");
        public static final Property HistoryType = new Property("HISTORY_TYPE");
        public static final Property KeyWord = new Property("KEY_WORD");
        public static final Property RecordTime = new Property("RECORD_TIME");
    }

    public static class Property {
        final String columnName;

        Property(String columnName) {
            this.columnName = columnName;
        }

        /**
         * Builds "COLUMN=?" and binds the value as text through String.valueOf. A null value
         * therefore binds as the string "null" and does not become IS NULL.
         */
        public WhereCondition eq(Object value) {
            return new WhereCondition(columnName + "=?", String.valueOf(value));
        }
    }

    public static class WhereCondition {
        final String sql;
        final String arg;

        WhereCondition(String sql, String arg) {
            this.sql = sql;
            this.arg = arg;
        }
    }

    /**
     * Inner, non-static class, so list can reach the enclosing db. Each call to queryBuilder
     * starts with no conditions and no ordering.
     */
    public class QueryBuilder {
        private final List<WhereCondition> conditions = new ArrayList<>();
        private String orderBy;

        /**
         * Conditions accumulate across calls and are later joined with AND.
         */
        public QueryBuilder where(WhereCondition cond, WhereCondition... condMore) {
            conditions.add(cond);
            conditions.addAll(Arrays.asList(condMore));
            return this;
        }

        /**
         * A later call replaces the earlier sort, so only one ordering column applies.
         */
        public QueryBuilder orderDesc(Property property) {
            orderBy = property.columnName + " DESC";
            return this;
        }

        /**
         * Example: where(HistoryType.eq("goods"), KeyWord.eq("tv")) yields the selection
         * "HISTORY_TYPE=? AND KEY_WORD=?" with the args {"goods","tv"}.
         */
        public List<SearchHistory> list() {
            StringBuilder where = new StringBuilder();
            String[] args = new String[conditions.size()];
            for (int i = 0; i < conditions.size(); i++) {
                where.append(i == 0 ? "" : " AND ").append(conditions.get(i).sql);
                args[i] = conditions.get(i).arg;
            }
            List<SearchHistory> result = new ArrayList<>();
            // With no conditions the selection is null and every row is returned, while args is an
            // empty array. A null orderBy leaves the row order to SQLite.
            Cursor cursor = db.query(TABLENAME, null, conditions.isEmpty() ? null : where.toString(),
                    args, null, null, orderBy);
            try {
                while (cursor.moveToNext()) {
                    // Reads columns by position. This relies on the null projection returning them
                    // in their created order: _id, HISTORY_TYPE, KEY_WORD, RECORD_TIME.
                    result.add(new SearchHistory(cursor.getLong(0), cursor.getString(1),
                            cursor.getString(2), cursor.getLong(3)));
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    private final SQLiteDatabase db;

    /**
     * Creating the table here makes any new DAO usable at once. IF NOT EXISTS keeps repeated
     * construction from failing. RECORD_TIME is NOT NULL, which the entity's primitive long always
     * satisfies.
     */
    public SearchHistoryDao(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLENAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " HISTORY_TYPE TEXT, KEY_WORD TEXT, RECORD_TIME INTEGER NOT NULL)");
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    /**
     * SQLiteDatabase.insert returns -1 on error, and that -1 is still stored as the entity's id.
     */
    public long insert(SearchHistory entity) {
        long id = db.insert(TABLENAME, null, values(entity));
        entity.setId(id);
        return id;
    }

    /**
     * Matches on the entity's id, so the id must come from insert or list. A null id binds as
     * "null", which matches no integer key, so no row changes.
     */
    public void update(SearchHistory entity) {
        db.update(TABLENAME, values(entity), "_id=?", new String[]{String.valueOf(entity.getId())});
    }

    /**
     * Runs all deletes in one transaction. If any delete throws, endTransaction runs without the
     * success mark and every delete is rolled back.
     */
    public void deleteInTx(Iterable<SearchHistory> entities) {
        db.beginTransaction();
        try {
            for (SearchHistory entity : entities) {
                db.delete(TABLENAME, "_id=?", new String[]{String.valueOf(entity.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Leaves _id out, so insert lets AUTOINCREMENT pick the key and update never rewrites it.
     */
    private ContentValues values(SearchHistory entity) {
        ContentValues values = new ContentValues();
        values.put("HISTORY_TYPE", entity.getHistoryType());
        values.put("KEY_WORD", entity.getKeyWord());
        values.put("RECORD_TIME", entity.getRecordTime());
        return values;
    }
}
