package app.support;

import android.database.Cursor;

import com.evneno.challenge.MySportRoomdb;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import dagger.internal.Factory;

import javax.inject.Provider;

//--------------------------------------------------------------------------------
/**
 * Data access object for the {@code Sporttb} table of {@link MySportRoomdb}.
 *
 * <p>
 * The {@code SportDao} class provides methods to:
 * </p>
 * <ul>
 *   <li>Insert a sport record into the database.</li>
 *   <li>Update an existing sport record.</li>
 *   <li>Retrieve a sport record by its unique identifier.</li>
 *   <li>Retrieve all saved sport records as an {@link ArrayList}.</li>
 * </ul>
 *
 * <p>
 * When built from five providers instead of a database, the same class acts
 * as a factory whose {@link #get()} creates a scheduler from the provided values.
 * </p>
 *
 * @see SportRecord
 * @see MySportRoomdb
 */
public final class SportDao implements Factory {
//--------------------------------------------------------------------------------
// Database and statement adapters, or the providers used by get()
//--------------------------------------------------------------------------------
public final Object database;
/**
 * Each field holds either a database adapter or a provider, depending on the constructor used.
 * That is why they are typed Object and every use casts them to what its mode needs.
 */
public final Object insertAdapter;
public final Object updateAdapter;
public final Object secondUpdateAdapter;
public final Object statement;
//--------------------------------------------------------------------------------
public SportDao(MySportRoomdb database) {
    // The adapters below receive the same database instance, so every statement runs against the
    // object that update, insert and the finders use.
    this.database = database;
    insertAdapter = new MultiInsertAdapter(this, database, 3);
    updateAdapter = new SportEntityUpdater(database, 1);
    secondUpdateAdapter = new SportEntityUpdater(database, 0);
    statement = new MapCollectionsAdapter(this, database, 3);
}
//--------------------------------------------------------------------------------
public final void update(SportRecord entity) {
    // Steps run in a fixed order: the calls before the adapter, then the adapter, then
    // setTransactionSuccessful only after the adapter returns.
    RoomDatabase db = (RoomDatabase) database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
        ((EntityDeletionOrUpdateAdapter) updateAdapter).handle(entity);
        db.setTransactionSuccessful();
    } finally {
        // This runs in finally, so it happens even when the adapter throws and
        // setTransactionSuccessful is skipped.
        db.endTransaction();
    }
}
//--------------------------------------------------------------------------------
public final SportRecord findById(int productId) {
    // The one placeholder matches the single value bound on the next line.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Sporttb where id = ?", 1);
    query.bindLong(1, productId);
    RoomDatabase db = (RoomDatabase) database;
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false, null);
    SportRecord record;
    try {
        // Columns are looked up by name, so the query's column order does not matter, but these
        // names must match the table.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
        int foodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Food");
        int parentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentName");
        int calorieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Calorie");
        int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Model");
        int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Protein");
        // Stays null when no row matches, so callers must handle a null result.
        record = null;
        // Only the first row is read; any further rows with the same id are ignored.
        if (cursor.moveToFirst()) {
            record = new SportRecord();
            record.id = cursor.getInt(idIndex);
            // Food and ParentName are text columns that may be NULL, so they are checked before
            // reading; the int columns are read directly.
            record.food = cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex);
            record.parentName = cursor.isNull(parentNameIndex) ? null : cursor.getString(parentNameIndex);
            record.calorie = cursor.getInt(calorieIndex);
            record.model = cursor.getInt(modelIndex);
            record.protein = cursor.getInt(proteinIndex);
        }
    } finally {
        // Closing the cursor and releasing the query in finally also covers a throw while reading
        // a row.
        cursor.close();
        query.release();
    }
    return record;
}
//--------------------------------------------------------------------------------
public final ArrayList<SportRecord> findAll() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Sporttb", 0);
    RoomDatabase db = (RoomDatabase) database;
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false, null);
    ArrayList<SportRecord> list;
    try {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
        int foodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Food");
        int parentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentName");
        int calorieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Calorie");
        int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Model");
        int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Protein");
        // Sized from the row count up front. An empty table gives an empty list, never null.
        list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            SportRecord record = new SportRecord();
            record.id = cursor.getInt(idIndex);
            record.food = cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex);
            record.parentName = cursor.isNull(parentNameIndex) ? null : cursor.getString(parentNameIndex);
            record.calorie = cursor.getInt(calorieIndex);
            record.model = cursor.getInt(modelIndex);
            record.protein = cursor.getInt(proteinIndex);
            list.add(record);
        }
    } finally {
        cursor.close();
        query.release();
    }
    return list;
}
//--------------------------------------------------------------------------------
public final void insert(SportRecord entity) {
    // Same order as update(): the adapter runs between beginTransaction and endTransaction, and
    // setTransactionSuccessful runs only if it returns normally.
    RoomDatabase db = (RoomDatabase) database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
        ((EntityInsertionAdapter) insertAdapter).insert(entity);
        db.setTransactionSuccessful();
    } finally {
        db.endTransaction();
    }
}
//--------------------------------------------------------------------------------
// secondUpdateAdapter holds the DELETE statement
public final void delete(SportRecord entity) {
    RoomDatabase db = (RoomDatabase) database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
        ((EntityDeletionOrUpdateAdapter) secondUpdateAdapter).handle(entity);
        db.setTransactionSuccessful();
    } finally {
        db.endTransaction();
    }
}
//--------------------------------------------------------------------------------
@Override
public final Object get() {
    // Only works when every field is a Provider, as the five-provider constructor stores.
    Executor executor = (Executor) ((Provider) database).get();
    BackendRegistry registry = (BackendRegistry) ((Provider) insertAdapter).get();
    WorkScheduler scheduler = (WorkScheduler) ((Provider) updateAdapter).get();
    EventStore store = (EventStore) ((Provider) secondUpdateAdapter).get();
    SynchronizationGuard guard = (SynchronizationGuard) ((Provider) statement).get();
    // Argument order must match the DefaultScheduler constructor; the field names do not describe
    // their roles in this mode.
    return new DefaultScheduler(executor, registry, scheduler, store, guard);
}
//--------------------------------------------------------------------------------
public SportDao(Provider database, Provider insertAdapter, Provider updateAdapter, Provider secondUpdateAdapter, Provider statement) {
    // In this mode the fields hold providers read by get(), not database adapters.
    this.database = database;
    this.insertAdapter = insertAdapter;
    this.updateAdapter = updateAdapter;
    this.secondUpdateAdapter = secondUpdateAdapter;
    this.statement = statement;
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
