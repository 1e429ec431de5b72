/*
 * Contract that the clip activity casts its d() result to, so that an
 * ArchiveEpisodeMovieClipActivity can be injected.
 */
package app.episodedetail;

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity;

public abstract interface ArchiveClipInjector
{
  public abstract void inject(ArchiveEpisodeMovieClipActivity activity);
}
