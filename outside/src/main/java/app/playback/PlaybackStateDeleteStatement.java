package app.playback;

import A2.p_2;
import A2.t_2;

public final class PlaybackStateDeleteStatement extends t_2 {
    public PlaybackStateDeleteStatement(final p_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Index 1 takes the id; seekToWindow binds its int argument there.
        return "DELETE FROM episode_playback_states WHERE id = ?";
    }
}
