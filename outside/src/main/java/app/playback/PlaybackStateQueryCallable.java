package app.playback;

import A2.r_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaybackStateQueryCallable implements Callable<List<EpisodePlaybackState>> {

    public final r_2 query;
    public final PlaybackStateDaoImpl dao;

    public PlaybackStateQueryCallable(final PlaybackStateDaoImpl dao, final r_2 query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released here, not after call(), so every call() can reuse it while this
     * callable is reachable.
     */
    @Override
    public final void finalize() {
        this.query.u();
    }

    @Override
    public final List<EpisodePlaybackState> call() {
        final Cursor cursor = C2.b_2.b(this.dao.database, this.query);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            final int idColumn = C2.a_2.a(cursor, "id");
            final int windowIndexColumn = C2.a_2.a(cursor, "window_index");
            final int windowPositionColumn = C2.a_2.a(cursor, "window_position");
            final int absolutePositionColumn = C2.a_2.a(cursor, "absolute_position");
            final int totalDurationColumn = C2.a_2.a(cursor, "total_duration");
            // Presized to the row count; a cursor with no rows gives an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new EpisodePlaybackState(cursor.getInt(idColumn), cursor.getInt(windowIndexColumn), cursor.getLong(windowPositionColumn), cursor.getLong(absolutePositionColumn), cursor.getLong(totalDurationColumn)));
            }
            return (List<EpisodePlaybackState>)list;
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }
}
