package app.repository

import shop.ArchiveClipDetail
import shop.EpisodeClipDetail

/**
 * Clips of archived episodes (the clip maker and the archive player's clip poller): an episode's
 * archive stream and thumbnails, making a clip, and reading a clip back.
 */
interface ArchiveEpisodeMovieClipRepository {
    suspend fun fetchArchiveClipDetail(episodeId: String): ArchiveClipDetail

    /** Makes a clip of the archive from [start] to [end] seconds into it; returns its id. */
    suspend fun clipArchiveStreaming(
        episodeId: String,
        start: Double,
        end: Double,
        specialTimeConstraintAgreement: Boolean?,
    ): String

    suspend fun fetchEpisodeClipDetail(clipId: String): EpisodeClipDetail
}
