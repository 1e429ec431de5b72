/*
 * Reusable DELETE statement that removes the playback state row whose id is bound to parameter 1;
 * the DAO acquires and releases it around each delete.
 */
package app.playback;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlaybackStateDeleteStatement extends SharedSQLiteStatement {
    public PlaybackStateDeleteStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM episode_playback_states WHERE id = ?";
    }
}
