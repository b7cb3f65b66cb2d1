/*
 * Plays two separate roles, depending on what its five untyped fields hold. With a Room database
 * in database and an insertion adapter in writer, loadHistory reads every Historytb row into
 * HistoryRecord objects and insert writes one row inside a transaction. With Provider objects in
 * all five fields, get acts as a Dagger factory that builds a transport runtime. Calling a method
 * from the other group than the one the fields were set up for fails with a ClassCastException at
 * the first cast.
 */
package app.support;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.database.Cursor;

import java.util.ArrayList;

public final class HistoryRepository implements Factory {
    // Either the history database and its writer, or the five providers read by get()
    public Object database;
    public Object writer;
    public Object cacheProvider;
    public Object networkProvider;
    public Object settingsProvider;

    /**
     * Returns a raw list of HistoryRecord in cursor order. An empty table gives an empty list,
     * never null, because the list is created before the loop.
     */
    public final ArrayList loadHistory() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Historytb", 0);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        ArrayList list;
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // here, before any row is read, and the finally block still runs.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Begin");
            int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "End");
            int changeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Change");
            int medalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Medal");
            // getCount() only presizes the list; moveToNext alone decides how many records are
            // added.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryRecord record = new HistoryRecord();
                record.historyId = cursor.getInt(idIndex);
                boolean beginIsNull = cursor.isNull(beginIndex);
                String change = null;
                record.begin = beginIsNull ? null : cursor.getString(beginIndex);
                record.end = cursor.isNull(endIndex) ? null : cursor.getString(endIndex);
                if (!cursor.isNull(changeIndex)) {
                    change = cursor.getString(changeIndex);
                }
                record.change = change;
                // Medal is stored as an integer, and any nonzero value reads as true. This matches
                // the 1 or 0 that HistoryMutationAdapter binds on update.
                record.medal = cursor.getInt(medalIndex) != 0;
                list.add(record);
            }
        } finally {
            // The cursor is closed and the pooled query released even when a lookup or read
            // throws, so neither leaks.
            cursor.close();
            query.release();
        }
        return list;
    }

    public final void insert(HistoryRecord record) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally; endTransaction
        // runs either way.
        try {
            ((EntityInsertionAdapter) writer).insert(record);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    @Override
    public final Object get() {
        // Argument order matters: newInstance takes two Clocks, then a Scheduler, an Uploader and
        // a WorkInitializer. The fields feed them in declaration order, so swapping two providers
        // puts the wrong object into each slot.
        Clock first = (Clock) ((Provider) database).get();
        Clock second = (Clock) ((Provider) writer).get();
        Scheduler third = (Scheduler) ((Provider) cacheProvider).get();
        Uploader fourth = (Uploader) ((Provider) networkProvider).get();
        WorkInitializer fifth = (WorkInitializer) ((Provider) settingsProvider).get();
        return TransportRuntime_Factory.newInstance(first, second, third, fourth, fifth);
    }
}
