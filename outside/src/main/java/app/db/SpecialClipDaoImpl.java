package app.db;

import A2.j_2;
import A2.p_2;
import A2.r_2;

import E2.f_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.torvera.android.torvera_tv.core.data.api.adapter.APIDateTimeAdapter;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import wd.d_2;

/**
 * Reads and writes rows of special_clips. createdAt is stored as text through the date adapter,
 * and isCompleted is stored as 0 or 1.
 */
public final class SpecialClipDaoImpl implements SpecialClipRepository {
  public final p_2 database;

  public final APIDateTimeAdapter dateTimeAdapter = new APIDateTimeAdapter();

  public final j_2 insertAdapter;

  public final j_2 updateAdapter;

  public SpecialClipDaoImpl(final p_2 database) {
    this.database = database;
    this.insertAdapter = new j_2(database, 1) {
      @Override
      public String c() {
        // With OR ABORT, a row that breaks a table constraint fails the statement instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `special_clips` (`special_clip_id`,`episode_id`,`created_at`,`is_completed`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object o) {
        final SpecialClip entity = (SpecialClip) o;
        statement.t0(1, entity.specialClipId);
        statement.t0(2, entity.episodeId);
        final String _tmp = dateTimeAdapter.toJsonDate(entity.createdAt);
        // A null date string binds SQL NULL, and the read paths detect it through isNull.
        if (_tmp == null) {
          statement.a1(3);
        } else {
          statement.G(3, _tmp);
        }
        // Booleans bind as 1 or 0, and the readers treat any nonzero value as true.
        final int _tmp_1 = entity.isCompleted ? 1 : 0;
        statement.t0(4, _tmp_1);
      }
    };
    this.updateAdapter = new j_2(database, 0) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `special_clips` SET `special_clip_id` = ?,`episode_id` = ?,`created_at` = ?,`is_completed` = ? WHERE `special_clip_id` = ?";
      }

      @Override
      public void e(final f_2 statement, final Object o) {
        final SpecialClip entity = (SpecialClip) o;
        statement.t0(1, entity.specialClipId);
        statement.t0(2, entity.episodeId);
        final String _tmp = dateTimeAdapter.toJsonDate(entity.createdAt);
        if (_tmp == null) {
          statement.a1(3);
        } else {
          statement.G(3, _tmp);
        }
        final int _tmp_1 = entity.isCompleted ? 1 : 0;
        statement.t0(4, _tmp_1);
        // Parameter 5 is the WHERE key, taken from the entity's own id. An update therefore never
        // moves a row to another id, and it changes nothing when no row has that id.
        statement.t0(5, entity.specialClipId);
      }
    };
  }

  @Override
  public void insert(final SpecialClip clip) {
    // j() sits in finally, so it runs whether or not the insert throws; n() is reached only when
    // the insert succeeds.
    database.b();
    database.c();
    try {
      insertAdapter.f(clip);
      database.n();
    } finally {
      database.j();
    }
  }

  @Override
  public Object getClipsPage(final int episodeId,
      final d_2<? super List<SpecialClip>> continuation) {
    // Newest first. created_at is compared as stored text, so the order follows the string order
    // of the adapter's output.
    final String _sql = "select * from special_clips where episode_id = ? order by created_at desc";
    final r_2 _statement = r_2.q(1, _sql);
    _statement.t0(1, episodeId);
    // A new signal is made for each call and handed over with the query, so each query can be
    // cancelled on its own.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return A2.f_2.h(database, _cancellationSignal, new Callable<List<SpecialClip>>() {
      @Override
      public List<SpecialClip> call() {
        final Cursor _cursor = C2.b_2.b(database, _statement);
        try {
          final int _cursorIndexOfSpecialClipId = C2.a_2.a(_cursor, "special_clip_id");
          final int _cursorIndexOfEpisodeId = C2.a_2.a(_cursor, "episode_id");
          final int _cursorIndexOfCreatedAt = C2.a_2.a(_cursor, "created_at");
          final int _cursorIndexOfIsCompleted = C2.a_2.a(_cursor, "is_completed");
          // Presized to the row count. An episode with no clips yields an empty list, never null.
          final List<SpecialClip> _result = new ArrayList<SpecialClip>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialClip _item;
            final int _tmpSpecialClipId;
            _tmpSpecialClipId = _cursor.getInt(_cursorIndexOfSpecialClipId);
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final String _tmpCreatedAt;
            // A NULL created_at is passed to the adapter as null instead of being read as a
            // string.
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
          // The cursor is closed and u() is called even when mapping a row throws.
          _cursor.close();
          _statement.u();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final SpecialClip clip) {
    database.b();
    database.c();
    try {
      // Unlike insert, the statement is obtained and bound here by hand. d() in finally hands it
      // back even if execution throws.
      final f_2 statement = updateAdapter.a();
      try {
        updateAdapter.e(statement, clip);
        statement.O();
      } finally {
        updateAdapter.d(statement);
      }
      database.n();
    } finally {
      database.j();
    }
  }

  @Override
  public SpecialClip getClip(final int specialClipId) {
    final String _sql = "select * from special_clips where special_clip_id = ?";
    final r_2 _statement = r_2.q(1, _sql);
    _statement.t0(1, specialClipId);
    database.b();
    final Cursor _cursor = C2.b_2.b(database, _statement);
    try {
      final int _cursorIndexOfSpecialClipId = C2.a_2.a(_cursor, "special_clip_id");
      final int _cursorIndexOfEpisodeId = C2.a_2.a(_cursor, "episode_id");
      final int _cursorIndexOfCreatedAt = C2.a_2.a(_cursor, "created_at");
      final int _cursorIndexOfIsCompleted = C2.a_2.a(_cursor, "is_completed");
      final SpecialClip _result;
      // Only the first row is read, and an id with no row returns null.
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
      _statement.u();
    }
  }
}
