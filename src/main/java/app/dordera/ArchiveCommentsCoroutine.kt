/*
 * Syncs episodes and marks the parsed id watched, then sets commentsLoaded so
 * getCurrentArchiveComments may fetch; failures are only logged.
 */
package app.dordera

import app.analytics2.ComposeUtils
import timber.log.Timber

suspend fun DordeRaMovieViewModel.getArchiveComments(id: String) {
    try {
        episodeRepository.syncEpisodes()
        episodeRepository.markEpisodeWatched(ComposeUtils.parseGlobalId(id))
        commentsLoaded.value = true
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
