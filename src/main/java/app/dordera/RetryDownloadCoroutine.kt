/*
 * Fetches the clip download URL; isRetryingDownload is cleared first and set true only on failure.
 */
package app.dordera

import timber.log.Timber

suspend fun DordeRaMovieViewModel.retryDownloadClip(specialId: String) {
    isRetryingDownload.value = false
    try {
        clipDownloadUrl.value =episodeRepository.fetchEpisodeTitle(specialId)
    } catch (e: Throwable) {
        Timber.e(e)
        isRetryingDownload.value = true
    }
}
