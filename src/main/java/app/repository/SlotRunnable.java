/*
 * Holds a seek to a fixed window index on the episode playback state dao until Rx runs it as an
 * Action. The slot is fixed at construction, so each run repeats the same seek.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class SlotRunnable implements io.reactivex.functions.Action {
    public final EpisodeDataRepository owner;
    public final int slot;

    public SlotRunnable(EpisodeDataRepository episodeDataRepository, int i) {
        this.owner = episodeDataRepository;
        this.slot = i;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        EpisodeDataRepository episodeDataRepository = this.owner;
        Intrinsics.checkNotNullParameter(episodeDataRepository, "this$0");
        episodeDataRepository.episodePlaybackStateDao.seekToWindow(this.slot);
    }
}
