/*
 * Loads an episode detail through the use case inside withContext, publishes it, and sets the
 * loading, error, retry and playability flags on the view model.
 */
package app.dordera

import app.analytics2.ComposeUtils
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun DordeRaMovieViewModel.getEpisode(
    specialVideoId: Int?,
    episodeNumericId: Int,
) {
    try {
        isLoading.value = true
        showError.value = false
        showRetry.value = false
        val episode2 = withContext(appDispatchers.getScope()) {
            getArchiveDetailUseCase.invoke(ComposeUtils.buildGlobalId(episodeNumericId, "Episode"))
        }
        val episode = episode2.episode

        // A given special video id pauses normal playback and selects the special video whose
        // parsed global id equals it, or null if none matches.
        specialVideoId?.let { id ->
            isPlaybackPaused.value = true
            selectedVariant =
                episode.specialVideos.find { it.id?.let { d -> ComposeUtils.parseGlobalId(d) } == id }
        }

        episodeLiveData.value = episode

        if (episode.archiveStreamings.isEmpty()) {
            errorEvent.value = Unit
        } else {
            hasVariants.value = true
            isRefreshing.value = true
            commentsErrorEvent.value = Unit
        }
        isPlayable.value = (
            episode2.user.gold &&
                (episode.hasSpecialTime || episode.hasStudioView)
            )
    } catch (e: Throwable) {
        Timber.e(e)
        // Retry is shown only if an earlier successful load set isRefreshing; a failure before
        // that shows the error instead.
        if (isRefreshing.value == true) {
            showRetry.value = true
        } else {
            showError.value = true
        }
    } finally {
        isLoading.value = false
    }
}
