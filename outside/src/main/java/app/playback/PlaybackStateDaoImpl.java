package app.playback;

import A2.b_2;
import A2.p_2;
import A2.r_2;

import E2.f_2;

import gf.P_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class PlaybackStateDaoImpl implements EpisodePlaybackListener {
    public final p_2 database;
    public final PlaybackStateInsertAdapter insertAdapter;
    public final PlaybackStateDeleteStatement deleteStatement;

    public PlaybackStateDaoImpl(final p_2 database) {
        this.database = database;
        this.insertAdapter = new PlaybackStateInsertAdapter(database, 1);
        this.deleteStatement = new PlaybackStateDeleteStatement(database);
    }

    @Override
    public final void onPlaybackStateChanged(final EpisodePlaybackState episodePlaybackState) {
        this.database.b();
        this.database.c();
        try {
            // The insert runs inside the try, so database.j() in the finally still runs if it
            // throws.
            this.insertAdapter.f(episodePlaybackState);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public final void seekToWindow(final int n) {
        this.database.b();
        // The statement is handed back through deleteStatement.d in the outer finally, even when
        // the transaction steps throw.
        final f_2 statement = this.deleteStatement.a();
        statement.t0(1, (long) n);
        try {
            this.database.c();
            try {
                statement.O();
                this.database.n();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteStatement.d(statement);
        }
    }

    @Override
    public final P_2<List<EpisodePlaybackState>> getWindowContent(final int n) {
        // A single id is bound; an id with no stored row gives an empty list, never null.
        final r_2 q = r_2.q(1, "SELECT * FROM episode_playback_states WHERE id = ?");
        q.t0(1, (long) n);
        // Nothing is queried here; the callable runs the query later, watching only
        // episode_playback_states.
        return new P_2<List<EpisodePlaybackState>>(new b_2(false, this.database, new String[] { "episode_playback_states" }, (Callable) new PlaybackStateQueryCallable(this, q), null));
    }
}
