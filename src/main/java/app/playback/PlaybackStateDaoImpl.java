/*
 * Room DAO for the episode_playback_states table. It upserts a state, deletes a row by id, and
 * exposes a Flow that queries rows by id. Writes run inside explicit transactions. Reads are
 * delegated to PlaybackStateQueryCallable, which Room reruns each time the table changes.
 */
package app.playback;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PlaybackStateDaoImpl implements EpisodePlaybackListener {
    public final RoomDatabase database;
    public final PlaybackStateInsertAdapter insertAdapter;
    public final PlaybackStateDeleteStatement deleteStatement;

    public PlaybackStateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PlaybackStateInsertAdapter(database, 1);
        this.deleteStatement = new PlaybackStateDeleteStatement(database);
    }

    @Override
    public final void onPlaybackStateChanged(final EpisodePlaybackState episodePlaybackState) {
        // Room's guard against calling this blocking write from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter uses INSERT OR REPLACE, so a state with an existing id overwrites that
            // row.
            this.insertAdapter.insert(episodePlaybackState);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void seekToWindow(final int n) {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back to its pool even if the delete throws.
        final SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // n is the id of the row to delete; a missing id deletes nothing without error.
        statement.bindLong(1, (long) n);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final Flow<List<EpisodePlaybackState>> getWindowContent(final int n) {
        final RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM episode_playback_states WHERE id = ?", 1);
        q.bindLong(1, (long) n);
        // Not run inside a transaction; the flow re-emits whenever the listed table is
        // invalidated, with one list per run (an empty list when no row matches).
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "episode_playback_states" }, new PlaybackStateQueryCallable(this, q));
    }
}
