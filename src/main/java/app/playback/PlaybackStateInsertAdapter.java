/*
 * Binds an EpisodePlaybackState to a parameterised upsert into episode_playback_states.
 */
package app.playback;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaybackStateInsertAdapter extends EntityInsertionAdapter {
    public PlaybackStateInsertAdapter(final RoomDatabase database, final int n) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final EpisodePlaybackState episodePlaybackState = (EpisodePlaybackState) o;
        statement.bindLong(1, (long) episodePlaybackState.id);
        statement.bindLong(2, (long) episodePlaybackState.windowIndex);
        statement.bindLong(3, episodePlaybackState.windowPosition);
        statement.bindLong(4, episodePlaybackState.absolutePosition);
        statement.bindLong(5, episodePlaybackState.totalDuration);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes this an upsert keyed on the table's conflict constraint, which the DAO
        // relies on to overwrite a state with the same id.
        return "INSERT OR REPLACE INTO `episode_playback_states` (`id`,`window_index`,`window_position`,`absolute_position`,`total_duration`) VALUES (?,?,?,?,?)";
    }
}
