package app.support;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * The fields are typed as Object and cast at each use. database must be a v_2, and the adapters
 * must be e_2 instances, or the casts fail.
 */
public final class FavoriteDao {
    public Object cacheD;
    public Object cacheE;
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;

    ////////////////////////////
    //Store in Database (Insert)
    public final void insertFavorite(Entry favoritetb) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // j() sits in finally, so it follows c() even when the insert throws. m() is reached only
        // when t() returns normally.
        try {
            ((EntityInsertionAdapter) this.insertAdapter).insert(favoritetb);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    ////////////////////////////
    //Delete from Database
    public final void delete(Entry user) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // This uses the same bracket as the insert: m() runs only after u() succeeds, and j()
        // always runs.
        try {
            ((EntityDeletionOrUpdateAdapter) this.updateAdapter).handle(user);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }


    public final Entry getFavoriteById(int id) {
        // SQLite column names are case-insensitive, so id matches the Id column. Exactly one
        // placeholder is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Favoritetb where id = ?", 1);
        query.bindLong(1, id);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // Returns null when no row has this id. If several rows match, only the first is read.
        Entry entry = null;
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            Entry user;
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int parentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
            // Column positions are resolved by name before any row is read, so the table's column
            // order does not matter.
            boolean found = cursor.moveToFirst();
            if (found) {
                user = new Entry();
                user.amount = cursor.getInt(idColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                user.label = name;
                String parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                user.detail = parent;
            } else {
                user = entry;
            }
            return user;
        } finally {
            // The cursor is closed and Y() is called on every exit, whether by return or by
            // exception.
            cursor.close();
            query.release();
        }
    }

    public final ArrayList getFavoritesByName(String name) {
        String sql = "Select * from Favoritetb where name = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null name takes C and a non-null name takes q, matching how the adapters treat
        // nullable text.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }

        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int parentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
            // The list is pre-sized to the row count. When nothing matches, an empty list is
            // returned, never null.
            ArrayList<Entry> arrayList = new ArrayList<Entry>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entry favoritetb = new Entry();
                favoritetb.amount = cursor.getInt(idColumn);
                String label = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                favoritetb.label = label;
                String parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                favoritetb.detail = parent;
                arrayList.add(favoritetb);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final ArrayList getAllFavorites() {
        String sql = "Select * from Favoritetb";
        // This query has no placeholders, so the first argument is 0 where the one-placeholder
        // queries pass 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int parentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
            ArrayList<Entry> arrayList = new ArrayList<Entry>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entry favoritetb = new Entry();
                favoritetb.amount = cursor.getInt(idColumn);
                String label = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                favoritetb.label = label;
                String parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                favoritetb.detail = parent;
                arrayList.add(favoritetb);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
