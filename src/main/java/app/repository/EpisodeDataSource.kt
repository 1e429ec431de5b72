package app.repository

import app.db.SpecialClip
import app.live.LiveContent
import app.playback.EpisodePlaybackState
import androidx.paging.PagingData
import archive.comment.ArchiveComment
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.EpisodeRecipes
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import kotlinx.coroutines.flow.Flow
import shop.Episode2
import shop.LiveEcProductRules

/**
 * Episode ids are Int in some members and String in others, so callers convert between the two
 * forms themselves.
 */
interface EpisodeDataSource {
    val isPlaying: Boolean
    fun observeEpisodeList(): Flow<PagingData<LiveContent>>
    fun setVariantStream(stream: VariantStream)
    suspend fun fetchEpisodeRecipes(
        episodeId: Int,
        page: Int,
        pageSize: Int,
    ): EpisodeRecipes
    /**
     * The result is untyped, so callers must cast it themselves.
     */
    suspend fun fetchEpisodeAuthor(episodeId: String): Any?
    suspend fun fetchPlaybackStates(episodeId: String): List<EpisodePlaybackState>
    suspend fun fetchEpisodeTitle(episodeId: String): String
    /**
     * Clips are selected by the from..to range; both bounds are Longs.
     */
    suspend fun fetchSpecialClips(from: Long, to: Long): List<SpecialClip>
    /**
     * The result is untyped, so callers must cast it themselves.
     */
    suspend fun fetchEpisodeDetail(episodeId: String): Any?
    suspend fun saveEpisodeDraft(episodeId: String)
    fun observeEpisode2List(first: String, second: String): Flow<PagingData<Episode2>>
    suspend fun fetchLiveEcProductRules(episodeId: String): LiveEcProductRules
    suspend fun deleteEpisode(episodeId: Int)
    suspend fun refreshEpisode(episodeId: String)
    suspend fun syncEpisodes()
    suspend fun markEpisodeWatched(episodeId: Int)
    fun getCurrentLocale(): String
    fun clearCache()
    val isDownloaded: Boolean
    suspend fun reportEpisode(episodeId: String, reason: String)
    fun resetState()
    fun observeEpisode(episodeId: Int): Flow<PagingData<Episode>>
    fun observeArchiveComments(episodeId: Int): Flow<List<ArchiveComment>>
    fun postArchiveComment(comment: ArchiveComment): io.reactivex.Completable
    fun loadArchiveComments(episodeId: Int): io.reactivex.Completable
    /** The stored archive comments posted between [rangeStart] and [rangeEnd] (ms into the episode). */
    suspend fun fetchEpisodesInRange(rangeStart: Long, rangeEnd: Long): List<ArchiveComment>
    /** The special clips made of episode [episodeId], newest first, read once on the io scheduler. */
    fun observeEpisodeStatus(episodeId: Int): io.reactivex.Observable<List<SpecialClip>>
    /** The special clips made of the episode with global id [episodeId], newest first. */
    suspend fun fetchEpisodeTags(episodeId: String): List<SpecialClip>
    /** Marks the special clip with global id [clipId] as completed (its download has finished). */
    suspend fun updateEpisodeTitle(clipId: String)
}
