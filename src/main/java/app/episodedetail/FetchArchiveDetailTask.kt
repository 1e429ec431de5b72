/*
 * Loads the archive clip detail for an episode into archiveClipDetail. The shared uiState is
 * marked loading during the request, and any failure sets error and is logged.
 */
package app.episodedetail

import timber.log.Timber

class FetchArchiveDetailTask(
    private val viewModel: ArchiveEpisodeMovieClipViewModel,
    private val episodeId: String
) {
    suspend operator fun invoke() {
        var currentUiState = viewModel.uiState.value
        // A non-null state is replaced wholesale, which resets error to false.
        viewModel.uiState.value = currentUiState?.let { ArchiveEpisodeMovieClipUiState(loading = true) }

        try {
            viewModel.archiveClipDetail.value =
                viewModel.repository.fetchArchiveClipDetail(episodeId)
        } catch (e: Throwable) {
            viewModel.uiState.value = viewModel.uiState.value?.copy(error = true)
            Timber.e(e)
        } finally {
            // The state is re-read so a possible error flag survives while loading is cleared.
            currentUiState = viewModel.uiState.value
            viewModel.uiState.value = currentUiState?.copy(loading = false)
        }
    }
}
