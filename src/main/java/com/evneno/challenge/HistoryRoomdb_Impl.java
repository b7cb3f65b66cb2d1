package com.evneno.challenge;

import c5.e_2;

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

import app.support.DatabaseSchemaDelegate;
import app.support.HistoryMutationAdapter;
import app.support.HistoryRepository;
import app.support.MapCollectionsAdapter;
import app.support.MultiInsertAdapter;

/**
 * Room implementation of HistoryRoomdb. The database tracks the single table "Historytb".
 */
public final class HistoryRoomdb_Impl extends HistoryRoomdb {
  public volatile HistoryRepository _historyRepository;

  @Override
  public final l_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are tracked, so the maps stay empty.
    return new l_2(this, _shadowTablesMap, _viewTables, "Historytb");
  }

  @Override
  public final f_2 e(c_2 config) {
    final y_2 _openCallback = new y_2(config, new DatabaseSchemaDelegate(this, 1, 1),
        "c7e3bc9a2d8ef0d2f044da13b0bb7b12", "e0c3d3ace76447ced3196d28cc7c1a58");
    final s1.c_2 _sqliteBuilder = e_2.f(config.a);
    _sqliteBuilder.b = config.b;
    _sqliteBuilder.c = _openCallback;
    final d_2 _configuration = _sqliteBuilder.a();
    return ((e_2) config.c).g(_configuration);
  }

  @Override
  public final List f(LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are declared, so both collections are empty.
    final List<Object> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final Set h() {
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map i() {
    final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryRepository needs no type converters.
    _typesMap.put(HistoryRepository.class, Collections.emptyList());
    return _typesMap;
  }

  @Override
  public final HistoryRepository historyDao() {
    // Double-checked locking. The volatile field makes this unlocked read see only a fully built
    // repository.
    if (this._historyRepository != null) {
      return this._historyRepository;
    }
    HistoryRepository repository;
    synchronized(this) {
      if(this._historyRepository == null) {
        HistoryRepository created = new HistoryRepository();
        created.database = this;
        created.insertAdapter = new MultiInsertAdapter(created, this, 2);
        created.firstStatement = new MapCollectionsAdapter(this, 0);
        created.secondStatement = new MapCollectionsAdapter(this, 1);
        created.mutationAdapter = new HistoryMutationAdapter(created, this, 2);
        // This is published only after every adapter is assigned, so the fast path never sees a
        // partial object.
        this._historyRepository = created;
      }
      repository = this._historyRepository;
    }
    return repository;
  }
}
