/*
 * Stores the scroll position on the view model and emits the video duration in milliseconds.
 */
package app.episodedetail

class UpdateScrollPositionTask(
    private val viewModel: ArchiveEpisodeMovieClipViewModel,
    private val scrollPosition: Long,
    private val videoDuration: Float
) {
    suspend operator fun invoke() {
        viewModel.scrollPosition = scrollPosition

        // Converts the duration in seconds to milliseconds, so 2.5f becomes 2500.
        viewModel.scrollPositionFlow.emit((1000 * videoDuration).toLong())
    }
}
