/*
 * Holds the state of an episode screen as LiveData: getEpisode fills episodeLiveData, and mapped
 * flags such as canDownloadClip and isPortrait derive from it, while the suspend extensions in
 * this package write their results into its fields. Stream choice runs through getSelectedVariant,
 * which getSelectedVariantIndex and getCurrentPosition each evaluate again. Comment fetching is
 * gated: getArchiveComments must set commentsLoaded before getCurrentArchiveComments does
 * anything. Rx subscriptions from refreshEpisodeDetail collect in disposables and are released in
 * onCleared, while comment requests run as coroutines in viewModelScope.
 */
package app.dordera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics2.ComposeUtils
import app.common.CoroutineScopeProvider
import app.common.SchedulerProvider
import app.common.SingleEventLiveData
import app.db.SpecialClip
import app.live.EpisodeOrientation
import app.repository.EpisodeDataSource
import app.usecase.ArchiveDetailUseCase
import archive.comment.ArchiveComment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.ArchiveSpecialStreaming
import shop.Destination
import shop.StreamingMapper
import shop.V3ArchiveDetail
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DordeRaMovieViewModel @Inject constructor(
    val episodeRepository: EpisodeDataSource,
    val appSchedulers: SchedulerProvider,
    val appDispatchers: CoroutineScopeProvider,
    val getArchiveDetailUseCase: ArchiveDetailUseCase,
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val showError = MutableLiveData(false)
    val showRetry = MutableLiveData(false)
    val hasVariants = MutableLiveData(false)
    val isPlayable = MutableLiveData(false)
    val isSubscribed = MutableLiveData(false)
    val isCompleted = MutableLiveData(false)
    val errorEvent = SingleEventLiveData<Unit>()

    val episodeLiveData = MutableLiveData<V3ArchiveDetail.Episode>()

    val isPlaybackPaused = MutableLiveData(false)

    val isBroadcastMode = MutableLiveData(false)

    /** The main player (rather than the studio player in its frame) is shown; the screen plays every stream on it. */
    val isShowed = MutableLiveData(true)

    /**
     * True if the episode has a studio view and playback is not paused.
     */
    val canDownloadClip = episodeLiveData.map {
        // isPlaybackPaused is read only when an episode is emitted; changing it alone does not
        // re-emit this value.
        it.hasStudioView && isPlaybackPaused.value != true
    }

    /**
     * True if the episode has special time and playback is not paused.
     */
    val canShowArchives = episodeLiveData.map {
        // As with canDownloadClip, the paused flag is sampled only on episode emission.
        it.hasSpecialTime && isPlaybackPaused.value != true
    }

    /**
     * Whether the episode can be clipped.
     */
    val clipTitle = episodeLiveData.map { it.canClip }

    /**
     * True if the episode has any recipes.
     */
    val hasArchiveComments = episodeLiveData.map {
        it.recipes.isNotEmpty()
    }

    /**
     * True if the episode is portrait.
     */
    val isPortrait = episodeLiveData.map {
        it.orientation == EpisodeOrientation.PORTRAIT
    }

    /**
     * Fired when the loaded episode has archive streamings.
     */
    val commentsErrorEvent = SingleEventLiveData<Unit>()

    /**
     * Set by getEpisode when a special video id is given; getSelectedVariant uses it only while
     * isPlaybackPaused is true.
     */
    var selectedVariant: V3ArchiveDetail.Episode.SpecialVideo? = null

    val disposables = CompositeDisposable()
    /**
     * Kept so each new getCurrentArchiveComments call cancels the previous request.
     */
    var commentJob: Job? = null

    /**
     * Becomes true after getArchiveComments syncs and marks the episode; until then
     * getCurrentArchiveComments returns at once.
     */
    val commentsLoaded = MutableLiveData(false)

    /**
     * Archive comments around the current position.
     */
    val archiveComments = MutableLiveData<List<ArchiveComment>>()

    var isFirstLoad = true

    val archiveClipHistory = MutableLiveData<List<SpecialClip>>()

    val clipDownloadUrl = MutableLiveData<String>()

    val isRefreshing = MutableLiveData(false)
    val isRetryingDownload = MutableLiveData<Boolean>()

    /**
     * Only Rx subscriptions are disposed here; coroutines in viewModelScope are cancelled by the
     * ViewModel itself.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Yields the bandwidth of the variant at getSelectedVariantIndex; 0 when there is no stream,
     * no variant list, or the index is past the end, so index 2 with two variants gives 0.
     */
    fun getCurrentPosition(): Long {
        var bandwidth =
            getSelectedVariant()?.variants?.run {
                val index = getSelectedVariantIndex()
                if (index < size) {
                    this[index].bandwidth.toLong()
                } else {
                    0L
                }
            }
        return bandwidth ?: 0L
    }

    fun getCurrentArchiveComments(position: Long) {
        // Only fetch once the comments have been synced.
        if (commentsLoaded.value != true) return
        // Cancelling first keeps an older, slower request from overwriting the newer window's
        // result.
        commentJob?.cancel()
        commentJob = viewModelScope.launch {
            // The requested range is position to position + 30000; position 60000 asks for 60000
            // to 90000.
            val cell = 30000L

            val minus = position + cell
            try {
                val fetchEpisodesInRange = episodeRepository.fetchEpisodesInRange(
                    rangeStart = position,
                    rangeEnd = minus,
                )
                archiveComments.value = fetchEpisodesInRange
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Branch order is a priority: a paused special video wins over broadcast mode, which wins over
     * the MAIN archive streaming; each branch yields null when its source is missing.
     */
    fun getSelectedVariant(): ArchiveSpecialStreaming? {
        return when {
            isPlaybackPaused.value == true -> {
                selectedVariant?.let {
                    ArchiveSpecialStreaming(
                        url = it.streamingUrl,
                        width = it.maxWidth ?: 0,
                        height = it.maxHeight ?: 0,
                        variants = it.variantStreams,
                    )
                }
            }

            isBroadcastMode.value == true -> {
                val studioStreaming = episodeLiveData.value?.findStudioView()
                studioStreaming?.let { StreamingMapper.toStreamingItem(it) }
            }

            else -> episodeLiveData.value?.run {
                val findStudioView = this.archiveStreamings.find { it.name == Destination.MAIN }
                findStudioView?.run {
                    StreamingMapper.toStreamingItem(this)
                }
            }
        }
    }

    /**
     * Picks the variant whose name matches the repository's current locale, falling back to 0 when
     * none matches or there is no variant list.
     */
    fun getSelectedVariantIndex(): Int {
        return getSelectedVariant()?.variants?.run {
            val currentLocale = episodeRepository.getCurrentLocale()
            val indexOfFirst = this
                .indexOfFirst {
                    it.name.value == currentLocale
                }
            if (indexOfFirst == -1) {
                0
            } else {
                indexOfFirst
            }
        } ?: 0
    }
    /**
     * Does nothing until an episode is loaded; status updates reach EpisodeStatusHandler, which is
     * given this view model, on the main scheduler, and errors are only logged.
     */
    fun refreshEpisodeDetail() {
        episodeLiveData.value?.run {
            val disposable = episodeRepository.observeEpisodeStatus(ComposeUtils.parseGlobalId(id)).observeOn(appSchedulers.getMainScheduler())
                .subscribe(
                    EpisodeStatusHandler(this@DordeRaMovieViewModel),
                    { Timber.e(it) },
                )
            // Tracked so onCleared ends the subscription; each call adds another one.
            disposables.add(disposable)
        }
    }
}
