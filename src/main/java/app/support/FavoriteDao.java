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
 * Data access object for the Favoritetb table of FavoriteRoomdb. FavoriteRoomdb_Impl sets the
 * database and both adapters before handing it out.
 */
public final class FavoriteDao {
    public RoomDatabase database;
    public EntityInsertionAdapter insertAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;

    ////////////////////////////
    //Store in Database (Insert)
    public final void insertFavorite(Entry entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // endTransaction sits in finally, so it follows beginTransaction even when the insert
        // throws. setTransactionSuccessful is reached only when the insert returns normally.
        try {
            this.insertAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    ////////////////////////////
    //Delete from Database
    public final void delete(Entry entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // This uses the same bracket as the insert: setTransactionSuccessful runs only after the
        // delete succeeds, and endTransaction always runs.
        try {
            this.updateAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    public final Entry getFavoriteById(int id) {
        // SQLite column names are case-insensitive, so id matches the Id column. Exactly one
        // placeholder is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Favoritetb where id = ?", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        // Returns null when no row has this id. If several rows match, only the first is read.
        Entry entry = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int parentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
            // Column positions are resolved by name before any row is read, so the table's column
            // order does not matter.
            if (cursor.moveToFirst()) {
                entry = new Entry();
                entry.id = cursor.getInt(idColumn);
                entry.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                entry.parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
            }
            return entry;
        } finally {
            // The cursor is closed and the query released on every exit, whether by return or by
            // exception.
            cursor.close();
            query.release();
        }
    }

    public final ArrayList getFavoritesByName(String name) {
        String sql = "Select * from Favoritetb where name = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null name is bound as NULL and a non-null one as a string, matching how the adapters
        // treat nullable text.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int parentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
            // The list is pre-sized to the row count. When nothing matches, an empty list is
            // returned, never null.
            ArrayList<Entry> arrayList = new ArrayList<Entry>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entry entry = new Entry();
                entry.id = cursor.getInt(idColumn);
                entry.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                entry.parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                arrayList.add(entry);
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

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int parentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
            ArrayList<Entry> arrayList = new ArrayList<Entry>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entry entry = new Entry();
                entry.id = cursor.getInt(idColumn);
                entry.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                entry.parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                arrayList.add(entry);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
