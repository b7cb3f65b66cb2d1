/*
 * Concrete Room database for a single table, Foodtb. createOpenHelper wraps DatabaseSchemaDelegate
 * in a RoomOpenHelper and builds the SQLite helper from Room's configured factory, while the
 * invalidation tracker watches Foodtb alone. The DAO is built lazily, once, and shared by every
 * caller. DatabaseSchemaDelegate, given this instance, reaches Room's protected state through
 * callbacks() and internalInitInvalidationTracker.
 */
package com.evneno.challenge;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.support.DailyFoodDao;
import app.support.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public final class MyRoomdb_Impl extends MyRoomdb {
    /**
     * volatile, so the unlocked check in getFoodDao sees a fully built DAO that another thread
     * created.
     */
    public volatile DailyFoodDao foodDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, so only changes to Foodtb
        // are tracked.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "Foodtb");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The two strings are passed to RoomOpenHelper exactly as written.
        RoomOpenHelper schemaCallback = new RoomOpenHelper(databaseConfig, new DatabaseSchemaDelegate(this, 3, 2), "85f05e078927801d2020ac3c8d687b9b", "4e4f335a0e571454fbdbf1155c63a96a");
        // The helper is built from the context and file name Room was configured with, with
        // schemaCallback as its open callback, so creation, upgrade and validation pass through
        // RoomOpenHelper and the delegate.
        Configuration.Builder builder = Configuration.builder(databaseConfig.context);
        builder.name(databaseConfig.name);
        builder.callback(schemaCallback);
        Configuration helperConfig = builder.build();
        return databaseConfig.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto migrations and no auto-migration specs are declared.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // DailyFoodDao is listed with an empty converter list, because it needs no type
        // converters.
        HashMap map = new HashMap();
        map.put(DailyFoodDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final DailyFoodDao getFoodDao() {
        DailyFoodDao dailyFoodDao;
        // Double-checked locking: once the field is set, this fast path skips the lock. The second
        // null check inside the lock stops two threads that both saw null from each building a
        // DAO.
        if (this.foodDao != null) {
            return this.foodDao;
        }
        synchronized (this) {
            if (this.foodDao == null) {
                this.foodDao = new DailyFoodDao(this);
            }
            dailyFoodDao = this.foodDao;
        }
        return dailyFoodDao;
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row of Foodtb, the only table here, on the writable database.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Foodtb`");
    }

    // Room's callbacks for this file, told of its creation, opening and destructive migration
    public final List<Callback> callbacks() {
        // Returns Room's own list rather than a copy, so changes made by a caller reach Room.
        return mCallbacks;
    }

    /**
     * Called by DatabaseSchemaDelegate when the file opens: keeps the open handle and starts the
     * invalidation tracker, as Room's own delegate does from inside this class.
     */
    @Override
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }
}
