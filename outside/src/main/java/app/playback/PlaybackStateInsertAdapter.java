package app.playback;

import A2.j_2;
import A2.p_2;

import E2.f_2;

public final class PlaybackStateInsertAdapter extends j_2 {
    public PlaybackStateInsertAdapter(final p_2 database, final int n) {
        super(database, n);
    }

    /**
     * Bind indexes 1 to 5 must match the column order in c(): id, window_index, window_position,
     * absolute_position, total_duration.
     */
    @Override
    public final void e(final f_2 statement, final Object o) {
        final EpisodePlaybackState episodePlaybackState = (EpisodePlaybackState) o;
        statement.t0(1, (long) episodePlaybackState.id);
        statement.t0(2, (long) episodePlaybackState.windowIndex);
        statement.t0(3, episodePlaybackState.windowPosition);
        statement.t0(4, episodePlaybackState.absolutePosition);
        statement.t0(5, episodePlaybackState.totalDuration);
    }

    @Override
    public final String c() {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `episode_playback_states` (`id`,`window_index`,`window_position`,`absolute_position`,`total_duration`) VALUES (?,?,?,?,?)";
    }
}
