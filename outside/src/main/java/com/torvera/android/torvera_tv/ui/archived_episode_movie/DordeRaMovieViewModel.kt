/*
 * Holds the screen state for playing one episode or one of its special videos, as LiveData flags
 * that the UI observes. loadEpisode fetches the episode through EpisodeRepository and sets the
 * episode, the special video, and the loading, error, restriction and empty flags. The derived
 * fields and getActiveStreamInfo then read that state to pick which stream plays. Playback
 * progress is saved or deleted by episode id, and syncPlaybackState must complete before
 * loadPlaybackStatesAround will query timeline entries. Subscriptions that set LiveData are
 * observed on the main thread, and every subscription is disposed in onCleared.
 */
package com.torvera.android.torvera_tv.ui.archived_episode_movie

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.torvera.android.torvera_tv.core.data.db.playback.PlaybackState
import com.torvera.android.torvera_tv.core.data.db.timeline.TimelineEntry
import com.torvera.android.torvera_tv.core.data.model.ContentsPermission
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.SpecialVideo
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import com.torvera.android.torvera_tv.core.data.repository.EpisodeRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class DordeRaMovieViewModel(
    private val repository: EpisodeRepository
) : ViewModel() {

    /**
     * Chosen in loadEpisode from the episode's special videos by the requested id. It stays null
     * if no id matches, and then getActiveStreamInfo returns null while isOperating is true.
     */
    private var specialVideo: SpecialVideo? = null
    val isPreparing = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isErrorShown = MutableLiveData(false)
    val isRetryable = MutableLiveData(false)
    val isEmptyCollection = MutableLiveData(false)
    val isRestricted = MutableLiveData(false)
    val navigationEvent = SingleLiveEvent<Unit>()
    val episode = MutableLiveData<Episode>()
    val isOperating = MutableLiveData(false)
    /**
     * These lambdas read isOperating only when episode emits. A later change to isOperating alone
     * does not recompute isPlayable or isFreemium.
     */
    val isPlayable = episode.map { it.isPremiumOnly && isOperating.value != true }
    val isFreemium = episode.map { it.permission == ContentsPermission.FREEMIUM && isOperating.value != true }
    val hasCollection = episode.map(HasCollectionMapper::apply)
    val isFreemiumMode = MutableLiveData(false)
    val completionEvent = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun isStreamingAvailable(): Boolean {
        // Requires both the repository-wide freemium switch and this screen's own freemium mode.
        return repository.isFreemiumEnabled() && isFreemiumMode.value == true
    }

    fun deletePlaybackState() {
        // Without a loaded episode there is no id to delete by, so the call does nothing.
        val episode = this.episode.value ?: return
        val disposable = repository.deletePlaybackState(episode.id).observeOn(mainThread())
            .subscribe(DeletePlaybackStateAction(episode), DeleteErrorHandler)
        disposables.add(disposable)
    }

    @Suppress("SameParameterValue")
    fun savePlaybackState(state: Int, position: Long, duration: Long, updatedAt: Long) {
        val episode = this.episode.value ?: return
        val playbackState = PlaybackState(episode.id, state, position, duration, updatedAt)
        val disposable = repository.savePlaybackState(playbackState).observeOn(mainThread())
            .subscribe(SavePlaybackStateAction(playbackState), SaveErrorHandler)
        disposables.add(disposable)
    }

    fun selectVariantStream(variantStream: VariantStream) {
        repository.selectVariantStream(variantStream)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        progressDisposables.clear()
    }

    fun stopPlayback() {
        repository.stopPlayback()
    }

    fun deleteAllPlaybackStates() {
        // Completion and errors are only logged and no LiveData is touched, so unlike the other
        // calls there is no observeOn(mainThread()).
        val disposable = repository.clearTimelineEntries()
            .subscribe(EmptyAction, ErrorLoggingHandler)
        disposables.add(disposable)
    }

    fun syncPlaybackState() {
        val episode = this.episode.value ?: return
        val id = episode.externalId() ?: return
        // While a special video is active, the call returns before touching the repository, so no
        // timeline sync happens.
        if (isOperating.value == true) return
        // Existing entries are cleared before the fetch for this id. On completion
        // isLoadingPlaybackState becomes true, which is the flag loadPlaybackStatesAround waits
        // for.
        val disposable = repository
            .clearTimelineEntries()
            .andThen(repository.fetchTimelineEntries(id, true))
            .observeOn(mainThread())
            .subscribe(
                Action { isLoadingPlaybackState.value = true },
                DebugErrorHandler
            )
        disposables.add(disposable)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val currentPosition: Long
        get() {
            // Returns 0 when there is no active stream or it has no variant list. The bounds check
            // keeps an empty list from throwing: selectedVariantIndex gives 0, 0 < 0 fails, and
            // the result is 0.
            val variantStreams = getActiveStreamInfo()?.stream ?: return 0
            val index = selectedVariantIndex
            return if (index < variantStreams.size) variantStreams[index].position else 0
        }

    fun hasStreaming(): Boolean {
        val episode = episode.value ?: return false
        return episode.freemiumStreaming != null
    }

    private val progressDisposables = CompositeDisposable()
    val isLoadingPlaybackState = MutableLiveData(false)
    val playbackStates = MutableLiveData<List<TimelineEntry>>()

    @Suppress("MemberVisibilityCanBePrivate")
    fun loadPlaybackStatesAround(position: Long) {
        // Does nothing until syncPlaybackState has completed and set isLoadingPlaybackState to
        // true.
        if (isLoadingPlaybackState.value != true) return
        // Clearing first disposes any earlier window query, so only the latest position's result
        // reaches playbackStates.
        progressDisposables.clear()
        // Queries a fixed window starting at position. For position 60000 the range is 60000 to
        // 90000, because 30 * 1_000 adds 30000.
        val disposable = repository
            .findTimelineEntries(position, position + 30 * 1_000)
            .observeOn(mainThread())
            .subscribe({ playbackStates.value = it }, PlaybackStatesErrorHandler)
        progressDisposables.add(disposable)
    }

    fun getActiveStreamInfo(): StreamInfo? {
        // Source priority is the special video while isOperating is true, else the freemium stream
        // in freemium mode, else the regular stream. A missing source yields null instead of
        // falling through to the next one.
        return when {
            isOperating.value == true -> specialVideo?.run {
                StreamInfoMapper.mapSpecialMovie(this)
            }
            isFreemiumMode.value == true -> episode.value?.freemiumStreaming?.run {
                StreamInfoMapper.mapEpisodeStreaming(this)
            }
            else -> episode.value?.streaming?.run {
                StreamInfoMapper.mapEpisodeStreaming(this)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun loadEpisode(
        episodeId: Int,
        specialVideoId: Int?,
        streamingId: Int,
        options: Map<String, String>
    ) {
        val disposable = repository
            .fetchEpisode(episodeId, streamingId, options)
            .observeOn(mainThread())
            .doOnSubscribe {
                // Error flags are reset at subscription so a retry starts clean. doFinally clears
                // isLoading after success, error or disposal.
                isLoading.value = true
                isErrorShown.value = false
                isRetryable.value = false
            }
            .doFinally { isLoading.value = false }
            .subscribe(
                { detail ->
                    val loaded = detail.episode
                    // Set before episode.value below, so isPlayable and isFreemium already see
                    // isOperating as true when the episode emits.
                    specialVideoId?.let { id ->
                        isOperating.value = true
                        this.specialVideo = loaded.specialVideos?.let { videos -> videos.find { it.id == id } }
                    }
                    episode.value = loaded
                    when {
                        // isEmptyCollection and isPreparing are only ever set to true here and are
                        // never reset by this class.
                        loaded.contents.isNullOrEmpty() -> {
                            isEmptyCollection.value = true
                            navigationEvent.call()
                        }
                        else -> {
                            isPreparing.value = true
                            completionEvent.call()
                        }
                    }
                    // Restricted if any one of the plan, device, region or time limits applies.
                    isRestricted.value = detail.restriction.let {
                        it.isPlanLimited() || it.isDeviceLimited() || it.isRegionLimited() || it.isTimeLimited()
                    }
                },
                {
                    Timber.i(it)
                    // The error flag depends on earlier state. If a previous load already reached
                    // isPreparing, the failure is marked retryable; otherwise the error view flag
                    // is set.
                    when (isPreparing.value) {
                        true -> isRetryable.value = true
                        else -> isErrorShown.value = true
                    }
                }
            )
        disposables.add(disposable)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val selectedVariantIndex: Int
        get() {
            val streamInfo = getActiveStreamInfo() ?: return 0
            val variantStreams = streamInfo.stream ?: return 0
            val selected = repository.selectedVariantId()
            // indexOfFirst returns -1 when the repository's selected variant id is not in the
            // list, and takeIf turns that into index 0.
            return variantStreams.indexOfFirst { it.variant.id == selected }.takeIf { it != -1 } ?: 0
        }

    private class DeletePlaybackStateAction(private val episode: Episode) : Action {
        override fun run() {
            Timber.e("Deleted playback state for id: ${episode.id}")
        }
    }

    /**
     * Errors from the delete are logged at info level and otherwise dropped.
     */
    private object DeleteErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.i(t)
        }
    }

    private class SavePlaybackStateAction(private val playbackState: PlaybackState) : Action {
        override fun run() {
            Timber.e("Saved playback state: $playbackState")
        }
    }

    private object SaveErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.i(t)
        }
    }

    private object EmptyAction : Action {
        override fun run() {}
    }

    private object ErrorLoggingHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.i(t)
        }
    }

    private object DebugErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.d(t)
        }
    }

    private object HasCollectionMapper : Function<Episode, Boolean> {
        override fun apply(episode: Episode): Boolean {
            // True only when collections are enabled for the episode and it has at least one
            // collection item. A null item list counts as empty.
            return episode.isCollectionEnabled() && !episode.collectionItems.isNullOrEmpty()
        }
    }

    private object PlaybackStatesErrorHandler : Consumer<Throwable> {
        /**
         * Failed window queries are logged and leave playbackStates at its last value.
         */
        override fun accept(t: Throwable) {
            Timber.i(t)
        }
    }

    private companion object
}
