package app.repository;

import Gd.l;

/**
 * Deletes the playback state stored under a slot that is fixed when this is built.
 */
public final class SlotRunnable implements Wc.a_2 {
    public final EpisodeDataRepository owner;
    public final int slot;

    public SlotRunnable(EpisodeDataRepository episodeDataRepository, int i) {
        this.owner = episodeDataRepository;
        this.slot = i;
    }

    @Override // Wc.a_2
    public final void run() {
        EpisodeDataRepository episodeDataRepository = this.owner;
        l.f(episodeDataRepository, "this$0");
        episodeDataRepository.episodePlaybackStateDao.delete(this.slot);
    }
}
