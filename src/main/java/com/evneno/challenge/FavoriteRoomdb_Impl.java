/*
 * Backs FavoriteRoomdb with a concrete Room database over the single table Favoritetb.
 * createOpenHelper wraps a DatabaseSchemaDelegate in a RoomOpenHelper and hands it to the
 * configured SQLite helper factory as its callback. When the file opens, that delegate calls
 * internalInitInvalidationTracker back. favoriteDao builds one FavoriteDao on first use, wires it
 * to this database and its adapters, and returns that same instance on later calls.
 */
package com.evneno.challenge;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.support.DatabaseSchemaDelegate;
import app.support.FavoriteDao;
import app.support.FavoriteDeleteUpdateAdapter;
import app.support.MultiInsertAdapter;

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

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FavoriteRoomdb_Impl extends FavoriteRoomdb {

  /**
   * Volatile so that a DAO published inside the synchronized block is fully visible to threads
   * that return it from the unsynchronized first check.
   */
  public volatile FavoriteDao daoInstance;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate, schema version 1, and the two fixed strings go into RoomOpenHelper, which
    // becomes the SQLite callback.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 1, 0), "41dfda344ae5fd4c265198ae9ffab1cb", "0616d5ff1326f720aada09a14111fcdf");
    final Configuration.Builder _sqliteConfigBuilder = Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openHelper);
    Configuration sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration Room was built with, so the SQLite helper type is
    // chosen by the builder, not here.
    SupportSQLiteOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(sqliteConfig);
    return sqliteOpenHelper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker reports changes only for Favoritetb.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favoritetb");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    
    // FavoriteDao needs no type converters.
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
  
  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are declared, and none need specs.
    return new ArrayList();
  }
  
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }
  
  @Override
  public final FavoriteDao favoriteDao() {
    if (daoInstance != null) {
      return daoInstance;
    }
    synchronized(this) {
      // Checked again under the lock so that two threads passing the first check together still
      // create only one DAO.
      if (daoInstance == null) {
        FavoriteDao dao = new FavoriteDao();
        dao.database = this;
        dao.insertAdapter = new MultiInsertAdapter(dao, this, 0);
        dao.updateAdapter = new FavoriteDeleteUpdateAdapter(this, 0);
        daoInstance = dao;
      }
      return daoInstance;
    }
  }

  @Override
  public final void clearAllTables() {
    // Removes every row but keeps the table and its schema.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Favoritetb`");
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
