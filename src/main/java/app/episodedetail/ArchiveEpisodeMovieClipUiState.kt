/*
 * Holds the clip screen's loading and error flags, both false by default.
 */
package app.episodedetail

data class ArchiveEpisodeMovieClipUiState(val loading: Boolean = false, val error: Boolean = false)
