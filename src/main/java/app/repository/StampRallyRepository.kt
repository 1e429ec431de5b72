/*
 * Declares the live screen's data operations with no implementation. It uses RxJava Flowables for
 * the streams, suspend functions for single results, and plain functions for session data, flags,
 * clearing and starting or stopping sync.
 */
package app.repository

import app.live.Comment
import app.live.Heart
import app.live.LiveEvent
import app.live.LiveStamp
import app.live.UserCount
import app.live.UserProfile2
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode
import com.torvera.android.torvera_tv.core.data.model.StampSet
import com.torvera.android.torvera_tv.core.data.model.Stamps
import io.reactivex.Flowable

/**
 * The live screen's repository (live episode, comments, hearts, stamps, survey and the realtime
 * streams), as the live view models call it. LiveDataRepository implements it; the member names
 * are the ones it overrides.
 */
interface StampRallyRepository {
    fun clearAllData()
    fun resetProgress()
    fun clearSurveys()
    /**
     * Go by the return types: this stream yields LiveStamp, observeStampSet yields Heart lists,
     * observeStamps yields LiveEvent, observeStampCount yields Comment lists and
     * observeLiveEpisodes yields UserCount.
     */
    fun observeEpisode(episodeId: Int): Flowable<LiveStamp>
    fun observeStampSet(episodeId: Int, stampSetId: Int): Flowable<List<Heart>>
    suspend fun postStamp(episodeId: Int, stampSetId: Int, clickedTime: Long)
    suspend fun isShowEcBalloon(episodeId: Int): Boolean
    fun getCurrentSession(): UserProfile2
    fun observeStamps(episodeId: Int): Flowable<LiveEvent>
    suspend fun liveEntry(episodeId: Int)
    fun isSyncing(): Boolean
    suspend fun getStampSets(episodeId: Int): List<StampSet>
    fun hasPendingUploads(): Boolean
    suspend fun getStamps(episodeId: Int, stampSetId: Int): List<Stamps>
    suspend fun getEpisodeSurvey(episodeId: Int): EpisodeSurvey
    fun startSync()
    fun isStampCardEnabled(): Boolean
    suspend fun postHeart(episodeId: Int, voteCount: Int)
    suspend fun updateWatchPosition(episodeId: Int, message: String, postedTime: Long)
    suspend fun getLiveEpisode(episodeId: Int, ec2EpisodeId: Int): LiveEpisode
    fun observeStampCount(episodeId: Int, stampSetId: Int): Flowable<List<Comment>>
    fun observeLiveEpisodes(episodeId: Int): Flowable<UserCount>
    fun stopSync()
}
