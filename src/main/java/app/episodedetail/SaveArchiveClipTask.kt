/*
 * Reports the clip for the episode, then announces the saved clip id.
 */
package app.episodedetail

class SaveArchiveClipTask(
    private val viewModel: ArchiveEpisodeMovieClipViewModel,
    private val clipId: String,
    private val episodeId: String
) {
    suspend operator fun invoke() {
        viewModel.episodeDataSource.reportEpisode(clipId, episodeId)
        // The event is emitted only if reportEpisode returned without throwing.
        viewModel.clipSavedEvent.tryEmit(clipId)
    }
}
