/*
 * Implements the clip repository by running each GraphQL call in the context from
 * appDispatchers.getScope() and reshaping the results into ArchiveClipDetail, a clip id or
 * EpisodeClipDetail. A missing node throws IllegalStateException from checkNotNull, with a message
 * naming the id. clipArchiveStreaming returns the id that fetchEpisodeClipDetail takes.
 */
package app.repository

import api.QuavoLixGraphqlClient
import app.common.CoroutineScopeProvider
import kotlinx.coroutines.withContext
import shop.ArchiveClipDetail
import shop.EpisodeClipDetail

/**
 * Backs ArchiveEpisodeMovieClipRepository with the app's GraphQL operations (ArchiveClipDetail,
 * ClipArchiveStreaming, EpisodeClipDetail).
 */
class ArchiveEpisodeMovieClipDataRepository(
    private val graphqlClient: QuavoLixGraphqlClient,
    private val appDispatchers: CoroutineScopeProvider,
) : ArchiveEpisodeMovieClipRepository {

    override suspend fun fetchArchiveClipDetail(episodeId: String): ArchiveClipDetail =
        withContext(appDispatchers.getScope()) {
            val episode = checkNotNull(graphqlClient.getArchiveClipDetail(episodeId)?.node?.onEpisode) { "no episode $episodeId" }
            // Only the first archive streaming is used, and first() throws NoSuchElementException
            // when the episode has none.
            val streaming = episode.archiveStreamings.first()
            ArchiveClipDetail(
                archiveStreamingUrl = checkNotNull(streaming.archiveStreamingFields.streamingUrl) { "no archive stream" },
                thumbnails = streaming.thumbnails.orEmpty().map { ArchiveClipDetail.Thumbnail(it.url, it.startSecond) },
            )
        }

    /**
     * Start 30.0 and end 45.5 are sent as length 15.5 and start 30.0.
     */
    override suspend fun clipArchiveStreaming(
        episodeId: String,
        start: Double,
        end: Double,
        specialTimeConstraintAgreement: Boolean?,
    ): String = withContext(appDispatchers.getScope()) {
        // The mutation takes the clip's length and where it starts.
        val clip = graphqlClient.clipArchiveStreaming(episodeId, end - start, start, specialTimeConstraintAgreement)
            ?.clipArchiveStreaming?.episodeClip
        // A null response and a response without a clip both end in the same "the clip was not
        // made" error.
        checkNotNull(clip) { "the clip was not made" }.onEpisodeClip.episodeClipFields.id
    }

    override suspend fun fetchEpisodeClipDetail(clipId: String): EpisodeClipDetail =
        withContext(appDispatchers.getScope()) {
            val clip = checkNotNull(graphqlClient.getEpisodeClipDetail(clipId)?.node?.onEpisodeClip) { "no clip $clipId" }
            // The expired and succeeded flags and the download URL are passed through unchanged
            // for the caller to read.
            EpisodeClipDetail(clip.episodeClipFields.id, clip.isExpired, clip.isSucceeded, clip.downloadUrl)
        }
}
