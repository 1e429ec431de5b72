/*
 * Stores and loads SpecialClip rows of the special_clips table through Room. The insert and update
 * adapters built in the constructor turn an entity into bound statement arguments, and the two
 * queries turn cursor rows back into entities. dateTimeAdapter converts created_at between
 * OffsetDateTime and stored text, and is_completed is kept as 0 or 1. Writes run synchronously
 * inside a transaction; getClipsPage runs through CoroutinesRoom and hands its list to the
 * continuation, while getClip blocks the caller.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.torvera.android.torvera_tv.core.data.api.adapter.APIDateTimeAdapter;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class SpecialClipDaoImpl implements SpecialClipRepository {
  public final RoomDatabase database;

  /**
   * One instance serves every bind and every read below, so created_at is written and parsed by
   * the same converter.
   */
  public final APIDateTimeAdapter dateTimeAdapter = new APIDateTimeAdapter();

  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public SpecialClipDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate value in a unique column,
        // abort the statement with an exception. insert() then never marks its transaction
        // successful, so nothing is kept.
        return "INSERT OR ABORT INTO `special_clips` (`special_clip_id`,`episode_id`,`created_at`,`is_completed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object o) {
        final SpecialClip entity = (SpecialClip) o;
        statement.bindLong(1, entity.specialClipId);
        statement.bindLong(2, entity.episodeId);
        // A null result from the adapter is stored as SQL NULL rather than as text; the readers
        // map NULL back by passing null to fromJsonDate.
        final String _tmp = dateTimeAdapter.toJsonDate(entity.createdAt);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The boolean is stored as an integer, true as 1 and false as 0; the readers treat any
        // non-zero value as true.
        final int _tmp_1 = entity.isCompleted ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // The SET value and the WHERE key for special_clip_id come from the same field, bound at
        // positions 1 and 5. For a clip with id 7, the row with id 7 is rewritten and keeps id 7,
        // so update cannot change a clip's id. When no row matches, nothing changes and no error
        // is raised.
        return "UPDATE OR ABORT `special_clips` SET `special_clip_id` = ?,`episode_id` = ?,`created_at` = ?,`is_completed` = ? WHERE `special_clip_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object o) {
        final SpecialClip entity = (SpecialClip) o;
        statement.bindLong(1, entity.specialClipId);
        statement.bindLong(2, entity.episodeId);
        final String _tmp = dateTimeAdapter.toJsonDate(entity.createdAt);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1 = entity.isCompleted ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        statement.bindLong(5, entity.specialClipId);
      }
    };
  }

  @Override
  public void insert(final SpecialClip clip) {
    // Room check that throws when this blocking write is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(clip);
      // Success is marked only after the insert returns; if the insert throws, endTransaction in
      // the finally block rolls it back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object getClipsPage(final int episodeId,
      final Continuation<? super List<SpecialClip>> continuation) {
    // Rows come newest first by the stored created_at text, so the order follows text comparison
    // of the adapter's output. Rows with NULL created_at sort last, because SQLite treats NULL as
    // smallest. Every matching row is returned.
    final String _sql = "select * from special_clips where episode_id = ? order by created_at desc";
    // Takes a pooled query with one argument slot; the finally block inside call() releases it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, episodeId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened around this read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SpecialClip>>() {
      @Override
      public List<SpecialClip> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSpecialClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "special_clip_id");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          // The list is sized to the row count, so an episode with no clips gives an empty list,
          // never null.
          final List<SpecialClip> _result = new ArrayList<SpecialClip>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialClip _item;
            final int _tmpSpecialClipId;
            _tmpSpecialClipId = _cursor.getInt(_cursorIndexOfSpecialClipId);
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final OffsetDateTime _tmpCreatedAt_1;
            _tmpCreatedAt_1 = dateTimeAdapter.fromJsonDate(_tmpCreatedAt);
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            _item = new SpecialClip(_tmpSpecialClipId,_tmpEpisodeId,_tmpCreatedAt_1,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor close and statement release run even when a lookup throws, for example
          // getColumnIndexOrThrow on a missing column.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final SpecialClip clip) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() obtains the statement, binds it, runs it and hands it back even if execution
      // throws.
      updateAdapter.handle(clip);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public SpecialClip getClip(final int specialClipId) {
    final String _sql = "select * from special_clips where special_clip_id = ?";
    // Same pooled-query pattern as getClipsPage, but run directly on the caller's thread after the
    // transaction check.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, specialClipId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSpecialClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "special_clip_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final SpecialClip _result;
      // Only the first row is read; with no matching row the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpSpecialClipId;
        _tmpSpecialClipId = _cursor.getInt(_cursorIndexOfSpecialClipId);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final OffsetDateTime _tmpCreatedAt_1;
        _tmpCreatedAt_1 = dateTimeAdapter.fromJsonDate(_tmpCreatedAt);
        final boolean _tmpIsCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        _tmpIsCompleted = _tmp != 0;
        _result = new SpecialClip(_tmpSpecialClipId,_tmpEpisodeId,_tmpCreatedAt_1,_tmpIsCompleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
