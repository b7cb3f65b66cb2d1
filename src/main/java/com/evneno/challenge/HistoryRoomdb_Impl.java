/*
 * Implements HistoryRoomdb. It creates the SQLite open helper through a DatabaseSchemaDelegate and
 * registers the single table Historytb with the invalidation tracker. It declares no
 * auto-migrations and no type converters. historyDao lazily builds one shared HistoryRepository
 * wired to this database and a MultiInsertAdapter, and clearAllTables empties Historytb.
 */
package com.evneno.challenge;

import androidx.sqlite.db.SupportSQLiteDatabase;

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

import app.support.DatabaseSchemaDelegate;
import app.support.HistoryRepository;
import app.support.MultiInsertAdapter;

public final class HistoryRoomdb_Impl extends HistoryRoomdb {
  /**
   * volatile so the unlocked fast-path read in historyDao sees a fully built repository published
   * by another thread.
   */
  public volatile HistoryRepository _historyRepository;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Historytb is tracked for change notifications; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Historytb");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 1, 1),
        "c7e3bc9a2d8ef0d2f044da13b0bb7b12", "e0c3d3ace76447ced3196d28cc7c1a58");
    final Configuration.Builder _sqliteBuilder = Configuration.builder(config.context);
    _sqliteBuilder.name(config.name);
    _sqliteBuilder.callback(_openCallback);
    final Configuration _configuration = _sqliteBuilder.build();
    // The helper comes from the configured factory and opens the file named in the configuration,
    // "HistoryDB" in both activities.
    return config.sqliteOpenHelperFactory.create(_configuration);
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    final List<Object> _autoMigrations = new ArrayList<>();
    // No auto-migrations are declared, so an empty list is returned.
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryRepository needs no type converters, hence the empty list.
    _typesMap.put(HistoryRepository.class, Collections.emptyList());
    return _typesMap;
  }

  @Override
  public final HistoryRepository historyDao() {
    // Fast path: once created, the repository is returned without taking the lock.
    if (this._historyRepository != null) {
      return this._historyRepository;
    }
    HistoryRepository repository;
    synchronized(this) {
      // Checked again under the lock so two threads racing past the first check still create only
      // one repository.
      if(this._historyRepository == null) {
        HistoryRepository created = new HistoryRepository();
        created.database = this;
        created.writer = new MultiInsertAdapter(created, this, 2);
        this._historyRepository = created;
      }
      repository = this._historyRepository;
    }
    return repository;
  }

  @Override
  public final void clearAllTables() {
    // Removes every row but keeps the Historytb table itself.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Historytb`");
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
