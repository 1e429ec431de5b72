package com.torvera.android.torvera_tv.core.data.db.watchedepisode;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import Gd.l;

import dao.WatchedEpisodeDao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the single watched_episode table. The hash stored in room_master_table must
 * equal the first hash passed to RoomOpenHelper, or the existing file is rejected on open.
 */
public final class WatchedEpisodeDatabase_Impl extends WatchedEpisodeDatabase {
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    // There are no shadow or view tables, so only writes to watched_episode notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "watched_episode");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. Raising it needs a migration path, because getAutoMigrations supplies
    // none.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportDatabase db) {
        // episode_id is the primary key, so a second row for the same episode conflicts instead of
        // being added. All three columns are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `watched_episode` (`episode_id` INTEGER NOT NULL, `watched_time` INTEGER NOT NULL, `time_length` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one identity row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55648d3a68e63a8aa541d6e1bda51cdd')");
      }

      @Override
      public void dropAllTables(final SupportDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `watched_episode`");
        if (mCallbacks != null) {
          // getClass() only checks each registered callback for null
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportDatabase db) {
        // Clears Room's FTS sync triggers before any migration runs. This schema defines no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportDatabase db) {
        // The expected columns must match the CREATE TABLE statement column for column, or every
        // open fails validation.
        final HashMap<String, TableInfo.Column> _columnsWatchedEpisode = new HashMap<String, TableInfo.Column>(3);
        _columnsWatchedEpisode.put("episode_id", new TableInfo.Column(1, 1, "episode_id", "INTEGER", null, true));
        _columnsWatchedEpisode.put("watched_time", new TableInfo.Column(0, 1, "watched_time", "INTEGER", null, true));
        _columnsWatchedEpisode.put("time_length", new TableInfo.Column(0, 1, "time_length", "INTEGER", null, true));
        final HashSet _foreignKeysWatchedEpisode = new HashSet(0);
        final HashSet _indicesWatchedEpisode = new HashSet(0);
        final TableInfo _infoWatchedEpisode = new TableInfo("watched_episode", _columnsWatchedEpisode, _foreignKeysWatchedEpisode, _indicesWatchedEpisode);
        // Reads the schema actually present in the file. Any difference in columns, foreign keys
        // or indices fails validation, and the message shows both versions.
        final TableInfo _existingWatchedEpisode = TableInfo.read(db, "watched_episode");
        if (!_infoWatchedEpisode.equals(_existingWatchedEpisode)) {
          return new RoomOpenHelper.ValidationResult("watched_episode(com.torvera.android.torvera_tv.core.data.db.watchedepisode.WatchedEpisode).\n"
                  + " Expected:\n" + _infoWatchedEpisode + "\n"
                  + " Found:\n" + _existingWatchedEpisode, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "55648d3a68e63a8aa541d6e1bda51cdd", "2533a344702ff6e72a2dd0fc3811096d");
    final Context _context = config.context;
    l.f(_context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecsMap) {
    // There are no auto-migrations and no specs for them, as fits a version-1 schema.
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(WatchedEpisodeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
