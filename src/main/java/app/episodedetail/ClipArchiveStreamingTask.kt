/*
 * Asks the repository for a streaming URL for one clip range and publishes it on the view model's
 * streamingUrl. The shared uiState goes to loading during the call and back to not loading
 * afterwards. A special-time-constraint violation from GraphQL is not shown as an error; it emits
 * on specialTimeAgreementRequest so the screen can ask the user to agree. Any other failure sets
 * the error flag and is logged.
 */
package app.episodedetail

import com.torvera.android.torvera_tv.graphql.GraphQLException
import timber.log.Timber

class ClipArchiveStreamingTask(
    private val viewModel: ArchiveEpisodeMovieClipViewModel, private val clipId: String,
    private val startPosition: Long, private val endPosition: Long,
    private val isSpecialTimeConstraintEnabled: Boolean?
) {
    suspend operator fun invoke() {
        var currentUiState = viewModel.uiState.value
        // While uiState is null it stays null; otherwise it is replaced by a fresh state, which
        // also clears any earlier error flag.
        viewModel.uiState.value = currentUiState?.let { ArchiveEpisodeMovieClipUiState(loading = true) }

        try {
            // Positions arrive in milliseconds and are divided into seconds, so 1500 becomes 1.5.
            viewModel.streamingUrl.value =
                viewModel.repository.clipArchiveStreaming(
                    clipId,
                    startPosition / 1000.0,
                    endPosition / 1000.0,
                    isSpecialTimeConstraintEnabled
                )
        } catch (e: GraphQLException) {
            // The code extension is compared as a plain value, so a missing extensions map gives
            // null and falls into the error branch.
            val extensions = e.getExtensions()?.get("code")

            // This error asks the user to agree to the special time constraint instead of showing an error
            if (extensions == "SPECIAL_TIME_CONSTRAINT_AGREEMENT_VIOLATION") {
                // tryEmit does not suspend, and its result is ignored.
                viewModel.specialTimeAgreementRequest.tryEmit(true)
            } else {
                viewModel.uiState.value = viewModel.uiState.value?.copy(error = true)
                Timber.e(e)
            }
        } catch (e: Throwable) {
            viewModel.uiState.value = viewModel.uiState.value?.copy(error = true)
            Timber.e(e)
        } finally {
            // The state is re-read here because the catch blocks may have set error, and copy
            // keeps that flag while clearing loading.
            currentUiState = viewModel.uiState.value
            viewModel.uiState.value = currentUiState?.copy(loading = false)
        }
    }
}
