/*
 * Syncs episodes through the view model's repository, logging and swallowing any Throwable so the
 * caller continues.
 */
package app.dordera

import timber.log.Timber

internal suspend fun deleteArchiveComments(dordeRaMovieViewModel: DordeRaMovieViewModel) {
    try {
        dordeRaMovieViewModel.episodeRepository.syncEpisodes()
    } catch (t: Throwable) {
        Timber.e(t)
    }
}
