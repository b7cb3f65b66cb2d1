package com.evneno.challenge;

import androidx.annotation.NonNull;

import c5.e_2;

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

import o1.c_2;
import o1.l_2;
import o1.y_2;

import s1.d_2;
import s1.f_2;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class MySportRoomdb_Impl extends MySportRoomdb {
  // Volatile so a thread that skips the lock in sportDao still sees a fully built SportDao.
  public volatile SportDao daoInstance;

  @Override
  public final l_2 d() {
    HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    // Only Sporttb is listed; the shadow-table and view maps are left empty.
    return new l_2(this, _shadowTablesMap, _viewTables, "Sporttb");
  }

  @Override
  public final f_2 e(c_2 configuration) {
    y_2 _openCallback = new y_2(configuration,
        new DatabaseSchemaDelegate(this, 3, 3),
        "1dcae9dd8c393b67cbaf4d5fee611707", "d65049f8eb2478f073a93a879dd75596");

    // The name and the open callback are copied onto the builder before a(), so the built config
    // carries both.
    final s1.c_2 _sqliteConfigBuilder = e_2.f(configuration.a);
    _sqliteConfigBuilder.b = configuration.b;
    _sqliteConfigBuilder.c = _openCallback;
    final d_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final f_2 _helper = ((e_2) configuration.c).g(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public final List f(
      @NonNull final LinkedHashMap autoMigrationSpecs) {
    // Ignores the given specs and always returns a new empty list.
    return new ArrayList<>();
  }

  @NonNull
  @Override
  public final Set h() {
    return new HashSet<>();
  }

  @NonNull
  @Override
  public final Map i() {
    // SportDao is the only entry, mapped to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SportDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SportDao sportDao() {
    // Double-checked locking: the unlocked read avoids the lock once the DAO exists, and the
    // second check inside the lock stops two threads from each creating one.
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
}
