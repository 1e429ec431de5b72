/*
 * Runs the bound playback state query and maps each cursor row into an EpisodePlaybackState.
 * Room's Flow calls it again after each table change, so the same query object is reused across
 * runs. The query is released only when the callable is finalized.
 */
package app.playback;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PlaybackStateQueryCallable implements Callable<List<EpisodePlaybackState>> {

    public final RoomSQLiteQuery query;
    public final PlaybackStateDaoImpl dao;

    public PlaybackStateQueryCallable(final PlaybackStateDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Releasing here, not after call(), keeps the query usable for every re-run of the Flow.
        this.query.release();
    }

    @Override
    public final List<EpisodePlaybackState> call() {
        // false: the cursor is used directly, not copied into memory first.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, before
            // any row is read.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int windowIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "window_index");
            final int windowPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "window_position");
            final int absolutePositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "absolute_position");
            final int totalDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_duration");
            // Sized from the row count; zero rows yield an empty list, not null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new EpisodePlaybackState(cursor.getInt(idColumn), cursor.getInt(windowIndexColumn), cursor.getLong(windowPositionColumn), cursor.getLong(absolutePositionColumn), cursor.getLong(totalDurationColumn)));
            }
            return (List<EpisodePlaybackState>)list;
        } finally {
            // Runs even when a column lookup or row read throws, so the cursor is never left open.
            cursor.close();
        }
    }
}
