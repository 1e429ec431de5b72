/*
 * Loads the special's episode tags into archiveClipHistory.
 */
package app.dordera

suspend fun DordeRaMovieViewModel.getArchiveClipHistory(specialId: String) {
    archiveClipHistory.value = episodeRepository.fetchEpisodeTags(specialId)
}
