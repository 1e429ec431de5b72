/*
 * Builds the Room-backed SQLite store for a single watched_episode table keyed by episode_id.
 * createOpenHelper wires a RoomOpenHelper delegate for schema version 1 that creates, drops and
 * validates the table. On open, the delegate stores the database handle and starts invalidation
 * tracking. The identity hash written into room_master_table is the same literal passed to
 * RoomOpenHelper. createInvalidationTracker watches the same table name, clearAllTables deletes
 * its rows, and the remaining overrides report no auto-migrations and one DAO class with no type
 * converters.
 */
package com.torvera.android.torvera_tv.core.data.db.watchedepisode;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import dao.WatchedEpisodeDao;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WatchedEpisodeDatabase_Impl extends WatchedEpisodeDatabase {
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are registered, so the tracker observes only the listed table;
    // a table added to the schema must also be named here for change notifications to cover it.
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "watched_episode");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version; the two hash strings after the delegate are the identity hash
    // and the legacy hash that RoomOpenHelper compares with room_master_table when the database
    // opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // episode_id is the primary key, so a second row for the same episode conflicts instead of
        // duplicating; all three columns are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `watched_episode` (`episode_id` INTEGER NOT NULL, `watched_time` INTEGER NOT NULL, `time_length` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, overwritten on each
        // create.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55648d3a68e63a8aa541d6e1bda51cdd')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `watched_episode`");
        if (mCallbacks != null) {
          // getClass() only checks each registered callback for null
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open handle for the base class, then sets up invalidation tracking on that
        // same connection before any callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; this schema creates no FTS tables of its
        // own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected schema: the fourth Column argument is the primary-key position (1 for
        // episode_id, 0 otherwise), and the last marks the type as coming from the entity.
        final HashMap<String, TableInfo.Column> _columnsWatchedEpisode = new HashMap<String, TableInfo.Column>(3);
        _columnsWatchedEpisode.put("episode_id", new TableInfo.Column("episode_id", "INTEGER", true, 1, null, 1));
        _columnsWatchedEpisode.put("watched_time", new TableInfo.Column("watched_time", "INTEGER", true, 0, null, 1));
        _columnsWatchedEpisode.put("time_length", new TableInfo.Column("time_length", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWatchedEpisode = new HashSet(0);
        final HashSet _indicesWatchedEpisode = new HashSet(0);
        final TableInfo _infoWatchedEpisode = new TableInfo("watched_episode", _columnsWatchedEpisode, _foreignKeysWatchedEpisode, _indicesWatchedEpisode);
        // Reads the live table's columns, foreign keys and indices; any difference, such as a
        // missing column, fails validation with both descriptions in the message.
        final TableInfo _existingWatchedEpisode = TableInfo.read(db, "watched_episode");
        if (!_infoWatchedEpisode.equals(_existingWatchedEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "watched_episode(com.torvera.android.torvera_tv.core.data.db.watchedepisode.WatchedEpisode).\n"
                  + " Expected:\n" + _infoWatchedEpisode + "\n"
                  + " Found:\n" + _existingWatchedEpisode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55648d3a68e63a8aa541d6e1bda51cdd", "2533a344702ff6e72a2dd0fc3811096d");
    final Context _context = config.context;
    // Throws before the helper is built if the configuration has no context.
    Intrinsics.checkNotNullParameter(_context, "context");
    // Passes the database name and the Room callback; the two false flags turn off the no-backup
    // directory and data loss on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table in one transaction; the schema and room_master_table stay.
   */
  @Override
  public final void clearAllTables() {
      // Fails fast on the main thread, since the delete, checkpoint and VACUUM below are blocking
      // disk work.
      super.assertNotMainThread();
      final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
          super.beginTransaction();
          db.execSQL("DELETE FROM `watched_episode`");
          super.setTransactionSuccessful();
      } finally {
          super.endTransaction();
          // After the transaction ends, a full WAL checkpoint writes logged pages into the main
          // file; the cursor is closed at once because only the side effect matters.
          db.query("PRAGMA wal_checkpoint(FULL)").close();
          // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
          // still open.
          if (!db.inTransaction()) {
              db.execSQL("VACUUM");
          }
      }
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty because no auto-migrations are declared for this single-version schema.
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs; WatchedEpisodeDao needs none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WatchedEpisodeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
