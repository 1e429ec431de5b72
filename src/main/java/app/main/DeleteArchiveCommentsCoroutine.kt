/*
 * Asks the episode repository to sync episodes, logging and swallowing any failure so the caller
 * never sees an exception.
 */
package app.main

import timber.log.Timber

class DeleteArchiveCommentsCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.episodeRepository.syncEpisodes()
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
