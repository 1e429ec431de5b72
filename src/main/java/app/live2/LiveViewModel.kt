/*
 * Drives a live-episode screen. fetchEpisode loads the episode in a coroutine and, only when it is
 * on air, publishes it to episodeLiveData together with survey, title and navigation flags;
 * otherwise it emits errorEvent. The mapped LiveData fields derive from the published episode's
 * flags, and currentStreaming and selectedVariantIndex read its streams. loadEpisodeDetails needs
 * a published episode and subscribes realtime Rx streams into episodeDisposables. LiveTimer.stop
 * clears those streams so they can be subscribed again, and onCleared disposes both composites.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.chat.ChatItem
import app.common.SchedulerProvider
import app.common.SingleEventLiveData
import app.preferences.AppPreferences
import app.live.EpisodeOrientation
import app.live.Heart
import app.live.LiveEvent.LiveEventType
import app.live.Plan
import app.live.ProgramStatus
import app.repository.EpisodeDataSource
import app.repository.StampRallyRepository
import app.ui.formatAbbreviated
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode
import com.torvera.android.torvera_tv.core.data.model.Stamp
import com.torvera.android.torvera_tv.core.data.model.Streaming
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LiveViewModel @Inject constructor(
    val liveRepository: StampRallyRepository,
    private val episodeRepository: EpisodeDataSource,
    private val appSchedulers: SchedulerProvider,
    val guidePreferences: AppPreferences
    ) : ViewModel() {

    val isLoading = MutableLiveData<Boolean>(false)
    val isStreamPending = MutableLiveData<Boolean>(false)
    val isOnAir = MutableLiveData<Boolean>(false)
    val isLiveStarted = MutableLiveData<Boolean>(false)
    val isEpisodeSet = MutableLiveData<Boolean>(false)
    val isReplayAvailable = MutableLiveData<Boolean>(false)
    val isSurveyOpen = MutableLiveData<Boolean>(false)
    val isMuted = MutableLiveData<Boolean>(false)
    /** The player's muted state (LiveActivity); isMuted is the EC spotlight's once-per-episode flag. */
    val isMutedChanged = MutableLiveData<Boolean>(false)
    /**
     * The initial value is read from hasPendingUploads() once, at construction, and is not
     * refreshed by anything below.
     */
    val isChatEnabled = MutableLiveData<Boolean>(liveRepository.hasPendingUploads())

    /**
     * Each mapped field below (hasVariants, isArchived, isPortrait and so on) recomputes whenever
     * fetchEpisode sets this.
     */
    val episodeLiveData = SingleEventLiveData<LiveEpisode.Episode>()
    val navigateRequest = SingleEventLiveData<Unit>()

    var currentEpisode: LiveEpisode? = null

    val errorEvent = SingleEventLiveData<Unit>()
    val hasVariants = episodeLiveData.map { ep -> ep.enableStudioView }
    /**
     * True only when recipes is non-null and has at least one entry.
     */
    val isArchived = episodeLiveData.map { ep -> !ep.recipes.isNullOrEmpty() }
    val isSponsored = episodeLiveData.map { ep -> ep.enableGmStamp }
    /**
     * True if either the EC flag or the recipe-card flag is set.
     */
    val hasRestriction = episodeLiveData.map { ep -> ep.enableEc || ep.enableRecipeCard }
    val hasRecipeCard = episodeLiveData.map { ep -> ep.enableRecipeCard }
    val hasSurvey = episodeLiveData.map { ep -> ep.contentsPermission == Plan.FREEMIUM }
    val recipeItems = SingleEventLiveData<List<ChatItem>>()
    val commentPostedEvent = SingleEventLiveData<List<ChatItem>>()
    val surveyItems = SingleEventLiveData<List<Heart>>()
    val episodeTitle = MutableLiveData<String>()
    val stampLiveData = SingleEventLiveData<Stamp>()
    val shareEvent = SingleEventLiveData<Unit>()
    val backEvent = SingleEventLiveData<Unit>()
    val isSurveyVisible = MutableLiveData<Boolean>(false)
    val isVariantSelectable = MutableLiveData<Boolean>(false)
    val isPortrait = episodeLiveData.map { ep -> ep.orientation == EpisodeOrientation.PORTRAIT }
    /**
     * The session is read once at construction; its userId keys the stamp streams and filters out
     * the user's own stamps in loadEpisodeDetails.
     */
    val liveSettings = liveRepository.getCurrentSession()
    val showSurveyEvent = MutableLiveData<Boolean>(false)
    val isReviewPending = MutableLiveData<Boolean>(false)
    val surveyLiveData = SingleEventLiveData<EpisodeSurvey>()
    val reviewEvent = SingleEventLiveData<Unit>()
    val liveEventRequest = SingleEventLiveData<Unit>()
    val reviewRequested = SingleEventLiveData<Boolean>()
    private var isFirstLoad = true
    val isKeyboardVisible = MutableLiveData<Boolean>(false)
    val profileNotRegistered = SingleEventLiveData<Unit>()
    val toastEvent = SingleEventLiveData<Unit>()
    val resetToastEvent = SingleEventLiveData<Unit>()
    val liveTimer = LiveTimer()

    /** Stops the episode's realtime streams; loadEpisodeDetails subscribes them again. */
    inner class LiveTimer {
        // clear() disposes the current subscriptions but keeps the composite usable, so the size
        // check in loadEpisodeDetails sees 0 and can subscribe again.
        fun stop() = episodeDisposables.clear()
    }

    /**
     * Builds a SetEcBalloon bound to this ViewModel and invokes it at once.
     */
    suspend fun setEcBalloon(episodeId: Int) = SetEcBalloon(this, episodeId)()

    /** The stream chosen in the quality picker: [selectedVariantIndex] follows its name. */
    fun selectVariantStream(variantStream: VariantStream) = episodeRepository.setVariantStream(variantStream)

    /**
     * Builds a PostHeart bound to this ViewModel and invokes it at once.
     */
    suspend fun postHeart(episodeId: Int, count: Int) = PostHeart(this, episodeId, count)()

    private val disposables = CompositeDisposable()
    private val episodeDisposables = CompositeDisposable()

    /**
     * After dispose(), any Disposable later added to either composite is disposed immediately, so
     * streams cannot be restarted past this point.
     */
    override fun onCleared() {
        disposables.dispose()
        episodeDisposables.dispose()
    }

    /**
     * Studio-view streaming is used while isVariantSelectable is true, and main streaming
     * otherwise. The result is null until an episode is published.
     */
    val currentStreaming: Streaming?
        get() {
            return if (isVariantSelectable.value == true) {
                episodeLiveData.value?.getStudioViewStreaming()
            } else {
                episodeLiveData.value?.getMainStreaming()
            }
        }

    /**
     * Example: if the locale matches the name of variants[2], the result is 2. With no match, 3
     * variants give 1 and a single variant gives 0. No streaming or null variants give -1, while
     * an empty list gives 0.
     */
    val selectedVariantIndex: Int
        get() {
            val languageCode = episodeRepository.getCurrentLocale()
            val variants = currentStreaming?.variants
            return if (variants != null) {
                val defaultIndex = if (variants.size > 1) 1 else 0
                variants.indexOfFirst { it.name.value == languageCode }
                    .takeIf { it != -1 }
                    ?: defaultIndex
            } else {
                -1
            }
        }

    /**
     * Two independent coroutines run concurrently. The liveEntry call does not wait for the
     * episode fetch, and its failure is only logged.
     */
    fun fetchEpisode(episodeId: Int, eventId: Int) {
        isLoading.value = true
        isStreamPending.value = false
        isReplayAvailable.value = false
        viewModelScope.launch {
            try {
                liveRepository.getLiveEpisode(episodeId, eventId)
                    .also {
                        val episode = it.episode
                        // A non-on-air episode publishes nothing and leaves currentEpisode as it
                        // was; only errorEvent fires.
                        if (episode.status != ProgramStatus.ON_AIR) {
                            errorEvent.value = Unit
                        } else {
                            currentEpisode = it
                            isOnAir.value = true
                            isLiveStarted.value = true
                            episodeLiveData.value = episode
                            // Both the survey-visible and survey-open flags are the inverse of
                            // goldSubscriber.
                            isSurveyVisible.value = !it.goldSubscriber
                            // The title shows the abbreviated user count, falling back to "0" when
                            // the count is null. Once loadEpisodeDetails runs, observeLiveEpisodes
                            // overwrites it with totalCount.
                            episodeTitle.value = episode.userCount?.formatAbbreviated() ?: "0"
                            showSurveyEvent.value = episode.surveyAvailable == true
                            isSurveyOpen.value = !it.goldSubscriber
                            navigateRequest.value = Unit
                        }
                    }
            } catch (ex: Throwable) {
                Timber.e(ex)
                if (isOnAir.value == true) {
                    isReplayAvailable.value = true
                } else {
                    isStreamPending.value = true
                }
            } finally {
                // Runs on success, on error and on the non-on-air path, so loading never stays
                // stuck.
                isLoading.value = false
            }
        }
        viewModelScope.launch {
            try {
                liveRepository.liveEntry(episodeId)
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun loadEpisodeDetails() {
        // Does nothing until fetchEpisode has published an episode.
        episodeLiveData.value?.let {
            val episodeId = it.id
            // Prevents duplicate subscriptions when called repeatedly. The streams restart only
            // after LiveTimer.stop has emptied the composite.
            if (episodeDisposables.size() > 0)
                return
            // Every stream subscribes on the IO scheduler and delivers on the main thread, because
            // setValue on LiveData must run on the main thread. Errors are only logged, and an
            // errored stream is not resubscribed while the composite is non-empty.
            episodeDisposables.add(
                liveRepository.observeStampCount(episodeId, liveSettings.userId)
                    .map { it.map { stamp -> ChatItem.CommentPosted(stamp) } }
                    .subscribeOn(appSchedulers.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recipeItems::setValue, Timber::e)
            )
            // Emitted lists are pushed to surveyItems unchanged.
            episodeDisposables.add(
                liveRepository
                    .observeStampSet(episodeId, liveSettings.userId)
                    .subscribeOn(appSchedulers.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(surveyItems::setValue, Timber::e)
            )
            // The title is replaced by the live total count on every emission.
            episodeDisposables.add(
                liveRepository
                    .observeLiveEpisodes(episodeId)
                    .subscribeOn(appSchedulers.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ episodeTitle.value = it.totalCount.formatAbbreviated() }, Timber::e)
            )
            episodeDisposables.add(
                liveRepository
                    .observeEpisode(episodeId)
                    .subscribeOn(appSchedulers.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Stamps sent by the current user do not trigger stampLiveData. They
                            // still reach the chat list on the next line.
                            if (it.userId != liveSettings.userId) {
                                stampLiveData.value = it.stamp
                            }
                            // recipeItems is shared with the stamp-count stream above, so
                            // whichever emits last overwrites the other's value.
                            recipeItems.value = Collections.singletonList(ChatItem.LiveStampItem(it))
                        }, Timber::e
                    )
            )
            episodeDisposables.add(
                liveRepository
                    .observeStamps(episodeId)
                    .subscribeOn(appSchedulers.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("LiveEvent $it")
                            // Only two event types change state; every other type is logged and
                            // ignored.
                            when (it.eventType) {
                                    LiveEventType.SPONSORED_LIVE_SURVEY ->
                                        showSurveyEvent.value = true

                                    LiveEventType.APP_REVIEW_REQUEST ->
                                        if (reviewRequested.value != true && !liveRepository.isStampCardEnabled()) {
                                            reviewRequested.value = true
                                        }

                                    else -> {
                                        // no-op
                                    }
                                }
                        }, Timber::e
                    )
            )
        }
    }

}
