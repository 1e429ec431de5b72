/*
 * Refreshes the episode when subscribing and deletes it otherwise, then stores the new flag in
 * uiState; on any throwable it only logs, so uiState keeps its old isSubscribed value.
 */
package app.episode2

import tracking.parseGlobalId
import timber.log.Timber

suspend fun ComposeEpisodeDetailViewModel.updateSubscription(
    isSubscribed: Boolean,
    episodeId: String
) {
    try {
        if (isSubscribed) {
            episodeRepository.refreshEpisode(episodeId.parseGlobalId().toString())
        } else {
            episodeRepository.deleteEpisode(episodeId.parseGlobalId())
        }
        uiState.value = getUiState().copy(isSubscribed = isSubscribed)
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
