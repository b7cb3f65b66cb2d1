/*
 * Concrete Room database behind MySportRoomdb. createOpenHelper puts a schema delegate into the
 * SQLite helper's open callback. When the file opens, that delegate calls
 * internalInitInvalidationTracker, which stores the handle in mDatabase and then starts change
 * tracking on Sporttb. sportDao builds one shared SportDao on first use. clearAllTables and the
 * DAO both work through the helper created here.
 */
package com.evneno.challenge;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.support.DatabaseSchemaDelegate;
import app.support.SportDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class MySportRoomdb_Impl extends MySportRoomdb {
  // Volatile so that the unlocked null check in sportDao sees a DAO that another thread has fully
  // built.
  public volatile SportDao daoInstance;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are registered, so the tracker watches only Sporttb.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Sporttb");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares the two hash strings with the ones stored in the file when it opens, to detect
    // a schema mismatch.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
        new DatabaseSchemaDelegate(this, 3, 3),
        "1dcae9dd8c393b67cbaf4d5fee611707", "d65049f8eb2478f073a93a879dd75596");

    // The name and the open callback are copied onto the builder before build(), so the built config
    // carries both.
    final Configuration.Builder _sqliteConfigBuilder = Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public final List getAutoMigrations(
      @NonNull final Map autoMigrationSpecs) {
    // No auto-migrations, so upgrades depend on migrations added to the builder, such as
    // MySportRoomdb.MIGRATION.
    return new ArrayList<>();
  }

  @NonNull
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @NonNull
  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SportDao is listed with an empty list, so it needs no type converters.
    _typeConvertersMap.put(SportDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SportDao sportDao() {
    // Double-checked locking: after the DAO exists, this fast path skips the lock. The second
    // check inside the lock stops two racing threads from each building a DAO.
    if (this.daoInstance != null) {
      return this.daoInstance;
    } else {
      synchronized(this) {
        if(this.daoInstance == null) {
          this.daoInstance = new SportDao(this);
        }
        return this.daoInstance;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Deletes the rows but keeps the table and its schema; Sporttb is the only table cleared.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Sporttb`");
  }

  // Room's callbacks for this file, told of its creation, opening and destructive migration
  public final List<Callback> callbacks() {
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
