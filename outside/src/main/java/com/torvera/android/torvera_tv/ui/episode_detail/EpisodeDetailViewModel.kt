/*
 * Loads an episode with its related episodes and its stored playback state, and turns them into
 * one ordered list of EpisodeDetailRow values for the episode detail screen. loadEpisodeDetail
 * writes the results into MutableLiveData fields. Five of these fields are sources of the
 * MediatorLiveData episodeDetailItems, so a change to any of them reruns buildDetailItems, which
 * rebuilds the whole list from the current values. For an ended episode,
 * buildEndedEpisodeHeaderDetail and addSpecialVideos build the nested EpisodeDetailItem list
 * carried by the header row. toggleSubscription and loadEcProductUrl start their own requests, and
 * every disposable they create is passed to compositeDisposable, whose d() is called in onCleared.
 */
package com.torvera.android.torvera_tv.ui.episode_detail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.card.EpisodeGridCard
import com.torvera.android.torvera_tv.appcore.util.puree.logs.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.core.data.db.entity.PlaybackState
import com.torvera.android.torvera_tv.core.data.model.ContentsType
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.EpisodeDetail
import com.torvera.android.torvera_tv.core.data.model.EpisodeStatus
import com.torvera.android.torvera_tv.core.data.model.GoldSubscribeBanner
import com.torvera.android.torvera_tv.core.data.model.SpecialVideo
import com.torvera.android.torvera_tv.core.data.repository.EcRepository
import com.torvera.android.torvera_tv.core.data.repository.EpisodeRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import org.threeten.bp.OffsetDateTime
import java.util.UUID

/**
 * buildDetailItems and toggleSubscription both return early while episodeDetail has no value, so
 * loadEpisodeDetail must succeed before either does anything.
 */
class EpisodeDetailViewModel(
    private val episodeRepository: EpisodeRepository,
    private val ecRepository: EcRepository
) : ViewModel() {
    companion object;

    /**
     * Each subclass is one row kind in the list. The order of rows on screen comes from the order
     * of the add calls in buildDetailItems, not from the order of the declarations here.
     */
    sealed class EpisodeDetailRow {
        data class OnAirBanner(
            val startsAt: OffsetDateTime?
        ) : EpisodeDetailRow()

        data class GoldSubscribeBanner(
            val referrer: RegisterSubscriptionLog.Referrer
        ) : EpisodeDetailRow()

        data class EpisodeTeacherRecipeHeader(
            val teacherImageUrl: String,
            val coverImageUrl: String
        ) : EpisodeDetailRow()

        data class PromotionalText(
            val value: String
        ) : EpisodeDetailRow()

        data class ArchiveExpiredAtLabel(
            val archiveExpiredAt: OffsetDateTime
        ) : EpisodeDetailRow()

        /**
         * contextLabelTextId is a string resource id. enableContentLabel is false only in the
         * fallback branch, used for episodes that have nothing but a studio view.
         */
        data class EpisodeContentsType(
            val contextLabelTextId: Int,
            val enableContentLabel: Boolean,
            val enableStudioView: Boolean,
            val isShowStudioGoldRegister: Boolean,
            val isShowContentGoldRegister: Boolean
        ) : EpisodeDetailRow()

        data class EpisodeDescription(
            val title: String,
            val part: Int,
            val programTitle: String,
            val teacherName: String,
            val teacherImageUrl: String,
            val description: String,
            val startsAt: OffsetDateTime?,
            val planningText: String?,
            val isSubscribed: Boolean,
            val isSubscribedInProgress: Boolean
        ) : EpisodeDetailRow()

        data class EpisodeRecipe(
            val id: Int,
            val name: String,
            val imageUrl: String,
            val enabled: Boolean
        ) : EpisodeDetailRow()

        /**
         * Used instead of EpisodeTeacherRecipeHeader once the episode has an endedAt value.
         * canPlay is true exactly when archiveVideo() is non-null.
         */
        data class EndedEpisodeHeader(
            val teacherImageUrl: String,
            val coverImageUrl: String,
            val canPlay: Boolean,
            val endedEpisodeHeaderDetail: List<EpisodeDetailItem>
        ) : EpisodeDetailRow()

        /**
         * EndedEpisodesTitleRow and EndedEpisodesFooterRow bracket the EndedEpisode rows and are
         * added only when the related list is non-empty.
         */
        object EndedEpisodesTitleRow : EpisodeDetailRow()

        data class EndedEpisode(val episodeGridCard: EpisodeGridCard) : EpisodeDetailRow()

        object EndedEpisodesFooterRow : EpisodeDetailRow()
    }
    /**
     * Entries shown inside EndedEpisodeHeader. buildEndedEpisodeHeaderDetail builds them in a
     * fixed order: archive entry or notice first, then special videos, then the footer.
     */
    sealed class EpisodeDetailItem {
        object EndedEpisodeNotice : EpisodeDetailItem()
        data class Archive(
            val isGold: Boolean,
            val requireGoldSubscribe: Boolean
        ) : EpisodeDetailItem()
        /**
         * remaining receives the playback position divided by 1000, as computed in
         * buildEndedEpisodeHeaderDetail.
         */
        data class ArchiveContinuation(
            val isGold: Boolean,
            val remaining: Float,
            val requireGoldSubscribe: Boolean
        ) : EpisodeDetailItem()
        /**
         * episodeIndex is null when the episode has exactly one special video. Otherwise it is the
         * zero-based position in the list.
         */
        data class SpecialVideo(
            val episodeIndex: Int?,
            val specialVideo: com.torvera.android.torvera_tv.core.data.model.SpecialVideo,
            val requireGoldSubscribe: Boolean
        ) : EpisodeDetailItem()
        object EndedEpisodeFooter : EpisodeDetailItem()
    }

    /**
     * Set to true and back to false by the lambdas passed to .h and .f in loadEpisodeDetail.
     */
    private val isLoading = MutableLiveData<Boolean>()
    private val isEcLoading = MutableLiveData<Boolean>(false)
    /**
     * Besides being observed, this is read back at the start of the next load to tell whether the
     * previous load failed.
     */
    private val isError = SingleLiveEvent<Boolean>()
    private val episodeDetailItems = MediatorLiveData<List<EpisodeDetailRow>>()
    /**
     * Stays null until the first load succeeds. While it is null, toggleSubscription returns
     * without sending a request.
     */
    private val isSubscribed = MutableLiveData<Boolean>()
    /**
     * isSubscribedInProgress feeds the rows. The event copy below is changed in step with it and
     * is what getIsSubscribedInProgress returns.
     */
    private val isSubscribedInProgress = MutableLiveData<Boolean>()
    private val isSubscribedInProgressEvent = SingleLiveEvent<Boolean>()
    private val isSubscribing = MutableLiveData<Boolean>()
    private val compositeDisposable = f.a.u.a()
    private val navigateBack = SingleLiveEvent<Unit>()
    private val episodeDetail = MutableLiveData<EpisodeDetail>()
    /**
     * Null when relatedEpisodes() was null. An empty list gives the same result: no ended-episode
     * section.
     */
    private val endedEpisodes = MutableLiveData<List<EndedEpisode>>()
    /**
     * The first stored playback state of the shown episode. It is null when there is none or when
     * the request failed.
     */
    private val playbackState = MutableLiveData<PlaybackState?>()
    private val goldSubscribeBanner = SingleLiveEvent<GoldSubscribeBanner>()
    private val ecProductUrl = SingleLiveEvent<String>()

    /**
     * Every source triggers a full rebuild, and buildDetailItems reads all the values itself. The
     * order in which sources change therefore only matters in one way: nothing is emitted until
     * episodeDetail has a value.
     */
    init {
        episodeDetailItems.addSource(episodeDetail) { buildDetailItems() }
        episodeDetailItems.addSource(endedEpisodes) { buildDetailItems() }
        episodeDetailItems.addSource(isSubscribed) { buildDetailItems() }
        episodeDetailItems.addSource(isSubscribedInProgress) { buildDetailItems() }
        episodeDetailItems.addSource(playbackState) { buildDetailItems() }
    }

    private fun buildDetailItems() {
        // Without the detail no row can be built. Changes to the other sources made before this
        // point are not lost, because the rebuild after episodeDetail arrives reads them.
        val episodeDetail = episodeDetail.value ?: return
        val isSubscribed = isSubscribed.value ?: false
        val isSubscribedInProgress = isSubscribedInProgress.value ?: false


        val items = ArrayList<EpisodeDetailRow>()
        val episode = episodeDetail.episode()
        val goldSubscribeBanner = episodeDetail.goldSubscribeBanner()

        // The on-air banner needs all three conditions: on-air start time set, a live stream URL,
        // and no end time yet.
        if (episode.onAirStartedAt() != null && episode.liveStreamUrl() != null && episode.endedAt() == null) {
            items.add(EpisodeDetailRow.OnAirBanner(
                    startsAt = episode.startsAt()
            ))
        }

        if (goldSubscribeBanner.isShowTopBanner()) {
            items.add(EpisodeDetailRow.GoldSubscribeBanner(
                    referrer = RegisterSubscriptionLog.Referrer.PREMIUM_EPISODE_TOP
            ))
        }

        // A missing endedAt means the episode has not ended, so the plain teacher/recipe header is
        // used. An ended episode gets the header that carries the archive and special-video
        // entries.
        if (episode.endedAt() == null) {
            items.add(EpisodeDetailRow.EpisodeTeacherRecipeHeader(
                    teacherImageUrl = episode.teachers()?.firstOrNull()?.headerImageUrl() ?: "",
                    coverImageUrl = episode.coverImageUrl()
            ))
        } else {
            // The same flag drives two things: whether the ended header can play, and which branch
            // buildEndedEpisodeHeaderDetail takes.
            val canPlay = episode.archiveVideo() != null
            val endedEpisodeHeaderDetail = buildEndedEpisodeHeaderDetail(episode, goldSubscribeBanner)

            items.add(EpisodeDetailRow.EndedEpisodeHeader(
                teacherImageUrl = episode.teachers()?.firstOrNull()?.headerImageUrl() ?: "",
                coverImageUrl = episode.coverImageUrl(),
                canPlay = canPlay,
                endedEpisodeHeaderDetail = endedEpisodeHeaderDetail
            ))
        }

        episode.promotionalText()?.let { items.add(EpisodeDetailRow.PromotionalText(it)) }
        episode.archiveExpiredAt()?.let { items.add(EpisodeDetailRow.ArchiveExpiredAtLabel(it)) }

        // The three special types always show a content label. For ONLY_GOLD_SUBSCRIBER, the
        // content register flag comes from isShowArchiveGoldRegister instead of
        // isShowContentGoldRegister.
        when (episode.contentsType()) {
            ContentsType.SPECIAL_TIME -> {
                items.add(EpisodeDetailRow.EpisodeContentsType(
                        contextLabelTextId = R.string.common_episode_special_time,
                        enableContentLabel = true,
                        enableStudioView = episode.hasStudioView(),
                        isShowStudioGoldRegister = goldSubscribeBanner.isShowStudioGoldRegister(),
                        isShowContentGoldRegister = goldSubscribeBanner.isShowContentGoldRegister()
                ))
            }
            ContentsType.SPECIAL_LIVE -> {
                items.add(EpisodeDetailRow.EpisodeContentsType(
                        contextLabelTextId = R.string.common_episode_special_live,
                        enableContentLabel = true,
                        enableStudioView = episode.hasStudioView(),
                        isShowStudioGoldRegister = goldSubscribeBanner.isShowStudioGoldRegister(),
                        isShowContentGoldRegister = goldSubscribeBanner.isShowContentGoldRegister()
                ))
            }
            ContentsType.ONLY_GOLD_SUBSCRIBER -> {
                items.add(EpisodeDetailRow.EpisodeContentsType(
                        contextLabelTextId = R.string.common_episode_only_gold_subscriber,
                        enableContentLabel = true,
                        enableStudioView = episode.hasStudioView(),
                        isShowStudioGoldRegister = goldSubscribeBanner.isShowStudioGoldRegister(),
                        isShowContentGoldRegister = goldSubscribeBanner.isShowArchiveGoldRegister()
                ))
            }
            else -> {
                // Other contents types get a row only when a studio view exists. That row reuses
                // the special-time string with the content label disabled.
                if (episode.hasStudioView()) {
                    items.add(EpisodeDetailRow.EpisodeContentsType(
                            contextLabelTextId = R.string.common_episode_special_time,
                            enableContentLabel = false,
                            enableStudioView = episode.hasStudioView(),
                            isShowStudioGoldRegister = goldSubscribeBanner.isShowStudioGoldRegister(),
                            isShowContentGoldRegister = goldSubscribeBanner.isShowContentGoldRegister()
                    ))
                }
            }
        }

        items.add(EpisodeDetailRow.EpisodeDescription(
                title = episode.title(),
                part = episode.part(),
                programTitle = episode.program()?.title() ?: "",
                teacherName = episode.teachers()?.firstOrNull()?.name() ?: "",
                teacherImageUrl = episode.teachers()?.firstOrNull()?.imageUrl() ?: "",
                description = episode.description(),
                startsAt = episode.startsAt(),
                planningText = episode.planningText(),
                isSubscribed = isSubscribed,
                isSubscribedInProgress = isSubscribedInProgress
        ))

        if (goldSubscribeBanner.isShowMiddleBanner()) {
            items.add(EpisodeDetailRow.GoldSubscribeBanner(
                    referrer = RegisterSubscriptionLog.Referrer.PREMIUM_EPISODE_MIDDLE
            ))
        }

        // Every recipe row gets the same enabled value, taken from the episode rather than from
        // the recipe.
        episode.recipes()?.let { recipes ->
            items.addAll(recipes.map {
                EpisodeDetailRow.EpisodeRecipe(
                    id = it.id(),
                    name = it.name(),
                    imageUrl = it.imageUrl(),
                    enabled = episode.isRecipeEnabled()
                ) })
        }

        // Example: three related episodes give a title row, three EndedEpisode rows and a footer
        // row. A null or empty list adds no rows.
        endedEpisodes.value?.let { episodes ->
            if (episodes.isEmpty()) return@let
            items.add(EpisodeDetailRow.EndedEpisodesTitleRow)
            // Each card gets the progress of its own first playback state, or null when that
            // episode has none.
            val itemsWithPlayback = episodes.map { EpisodeGridCard.from(it.episode, it.playbackState?.progress()) }
            items.addAll(itemsWithPlayback.map { EpisodeDetailRow.EndedEpisode(it) })
            items.add(EpisodeDetailRow.EndedEpisodesFooterRow)
        }

        // The whole list is replaced on every rebuild, never patched in place.
        this.episodeDetailItems.value = items
    }

    /**
     * Pairs a related episode with the first playback state stored for it, or null if there is
     * none.
     */
    private data class EndedEpisode(val episode: Episode, val playbackState: PlaybackState?)

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.d()
    }

    /**
     * Starts two independent requests, one for the detail with its related episodes and one for
     * this episode's playback state, and either may finish first. Each call builds a new
     * loggingContext with a fresh random operation_id.
     */
    fun loadEpisodeDetail(episodeId: Int, programId: Int) {
        val loggingContext = mapOf(
            "operation_type" to " query",
            "operation_name" to "GetEpisodeWithRelatedEpisodes",
            "operation_id" to UUID.randomUUID().toString()
        )

        val disposable = episodeRepository.getEpisodeDetail(episodeId, programId, loggingContext)
            .p { episodeDetail ->
                val endedEpisodes = episodeDetail.relatedEpisodes()
                    ?.map { ep ->
                        val p = episodeRepository.getPlaybackStates(ep.id())
                            .c()
                            .firstOrNull()
                        EndedEpisode(ep, p)
                    }
                // The second part of the pair is null when relatedEpisodes() is null.
                episodeDetail to endedEpisodes
            }
            .q(f.a.t.c.a.a())
            .h {
                isLoading.value = true
                // A reload after a failed load is flagged separately
                if (isError.value == true) isSubscribing.value = true
                isError.value = false
            }
            .f {
                isLoading.value = false
                isSubscribing.value = false
            }
            .t(
                { p: Pair<EpisodeDetail, List<EndedEpisode>?>  ->
                    val (episodeDetail, endedEpisodes) = p
                    // Each of the three assignments to mediator sources here (detail, ended list,
                    // isSubscribed) can trigger its own rebuild while the list is observed. The
                    // detail is set first, so every one of those rebuilds sees it.
                    this.episodeDetail.value = episodeDetail
                    this.endedEpisodes.value = endedEpisodes
                    // goldSubscribeBanner is not a mediator source, so setting it does not rebuild
                    // the rows.
                    this.goldSubscribeBanner.value = episodeDetail.goldSubscribeBanner()
                    isSubscribed.value = episodeDetail.isSubscribed()
                },
                {
                    k.a.a.i(it)
                    // Read back by the next call's .h lambda.
                    isError.value = true
                }
            )

        compositeDisposable.b(disposable)

        // When this result arrives later than the detail, it triggers another rebuild. That
        // rebuild can turn an Archive entry into an ArchiveContinuation.
        val playbackStateDisposable = episodeRepository.getPlaybackStates(episodeId)
                .q(f.a.t.c.a.a())
                .t({ this.playbackState.value = it.firstOrNull() },
                        {
                            // Clearing the state on failure makes the ended header fall back to a
                            // plain Archive entry.
                            this.playbackState.value = null
                            k.a.a.i(it)
                        })
        compositeDisposable.b(playbackStateDisposable)
    }

    /**
     * bannerText is the episode's GoldSubscribeBanner. It decides the requireGoldSubscribe flags
     * of the entries built here.
     */
    private fun buildEndedEpisodeHeaderDetail(episode: Episode, bannerText: GoldSubscribeBanner): MutableList<EpisodeDetailItem> {
        val items = mutableListOf<EpisodeDetailItem>()

        // With no archive video there are three outcomes: a gold Archive entry if the banner asks
        // for archive registration, otherwise the ended notice if the status is ENDED, otherwise
        // nothing.
        if (episode.archiveVideo() == null) {
            if (bannerText.isShowArchiveGoldRegister()) {
                items.add(
                    EpisodeDetailItem.Archive(
                        isGold = true,
                        requireGoldSubscribe = bannerText.isShowArchiveGoldRegister()
                    )
                )
            } else if (episode.status() == EpisodeStatus.ENDED) {
                items.add(
                    EpisodeDetailItem.EndedEpisodeNotice
                )
            }
        } else {
            // This flag is true only for ONLY_GOLD_SUBSCRIBER and SPECIAL_LIVE, and it is passed
            // on as isGold.
            val canPlay =
                (episode.contentsType() == ContentsType.ONLY_GOLD_SUBSCRIBER || episode.contentsType() == ContentsType.SPECIAL_LIVE)

            val playbackState = playbackState.value

            // A null state or a position of 0 gives a plain Archive entry. Otherwise the position
            // is divided by 1000: for example, position 90000 gives remaining 90.0. The elvis
            // check above is what keeps the !! from meeting null.
            if ((playbackState?.position() ?: 0) > 0) {
                val playPosition = (playbackState!!.position().div(1000).toFloat())

                items.add(EpisodeDetailItem.ArchiveContinuation(
                        isGold = canPlay,
                        remaining = playPosition,
                        requireGoldSubscribe = bannerText.isShowArchiveGoldRegister()))
            } else {
                items.add(EpisodeDetailItem.Archive(canPlay, bannerText.isShowArchiveGoldRegister()))
            }
        }

        // Special videos come after the archive entry, each carrying the banner's special-video
        // register flag.
        episode.specialVideos()?.let { specialVideos ->
            addSpecialVideos(items, specialVideos, bannerText.isShowSpecialVideoGoldRegister())
        }

        if (episode.hasEndedEpisodeFooter()) {
            items.add(EpisodeDetailItem.EndedEpisodeFooter)
        }

        return items
    }

    private fun addSpecialVideos(items: MutableList<EpisodeDetailItem>, specialVideos: List<SpecialVideo>, requireGoldSubscribe: Boolean) {
        // Example: one video gives a single entry with a null index, while three videos give
        // indices 0, 1 and 2. An empty list goes to the else branch and adds nothing.
        if (specialVideos.size == 1) {
            items.add(EpisodeDetailItem.SpecialVideo(
                    episodeIndex = null,
                    specialVideo = specialVideos[0],
                    requireGoldSubscribe = requireGoldSubscribe))
        } else {
            specialVideos.forEachIndexed { index, specialVideo ->
                items.add(EpisodeDetailItem.SpecialVideo(
                        episodeIndex = index,
                        specialVideo = specialVideo,
                        requireGoldSubscribe = requireGoldSubscribe))
            }
        }
    }

    /**
     * Like the getters below, this returns the live object itself, so callers can observe it and
     * also write to it.
     */
    fun getEpisodeDetailItems(): MediatorLiveData<List<EpisodeDetailRow>> = episodeDetailItems

    fun getEcProductUrl(): SingleLiveEvent<String> = ecProductUrl

    /**
     * isEcLoading is cleared by the .f lambda. On success, only the url() of the result is
     * published. On failure, navigateBack fires instead.
     */
    fun loadEcProductUrl(episodeId: Int) {
        isEcLoading.value = true
        val disposable = ecRepository.getEcProductUrl(episodeId)
            .q(f.a.t.c.a.a())
            .f { isEcLoading.value = false }
            .t({ ecProductUrl ->
                   k.a.a.a("EcProductUrl: $ecProductUrl")
                   this.ecProductUrl.value = ecProductUrl.url()
               },
            {
                k.a.a.i(it)
                navigateBack.call()
            })
        compositeDisposable.b(disposable)
    }

    fun getEpisodeDetail(): MutableLiveData<EpisodeDetail> = episodeDetail

    fun getIsSubscribedInProgress(): SingleLiveEvent<Boolean> = isSubscribedInProgressEvent

    fun getNavigateBack(): SingleLiveEvent<Unit> = navigateBack

    fun getIsSubscribing(): MutableLiveData<Boolean>  = isSubscribing

    fun getPlaybackState(): MutableLiveData<PlaybackState?> = playbackState

    fun getGoldSubscribeBanner(): SingleLiveEvent<GoldSubscribeBanner> = goldSubscribeBanner

    fun getIsLoading(): MutableLiveData<Boolean> = isLoading

    fun getIsEcLoading(): MutableLiveData<Boolean> = isEcLoading

    fun getIsSubscribed(): MutableLiveData<Boolean> = isSubscribed


    /**
     * Sends the opposite of the current state. For example, isSubscribed false leads to
     * subscribe(episode), and true is stored only in the success lambda. A failure therefore
     * leaves isSubscribed unchanged.
     */
    fun toggleSubscription() {
        val episode = episodeDetail.value?.episode() ?: return
        val isSubscribed = isSubscribed.value ?: return
        val shouldSubscribe = isSubscribed.not()

        val request = if (shouldSubscribe) {
            episodeRepository.subscribe(episode)
        } else {
            episodeRepository.unsubscribe(episode)
        }

        val disposable = request
            .n(f.a.t.c.a.a())
            .k {
                // The row flag and the event are set together, so the rebuilt rows and observers
                // of the event see the same in-progress value.
                isSubscribedInProgress.value = true
                isSubscribedInProgressEvent.value = true
            }
            .g {
                isSubscribedInProgress.value = false
                isSubscribedInProgressEvent.value = false
            }
            .q({
                this.isSubscribed.value = shouldSubscribe
            }, ErrorLogger)

        compositeDisposable.b(disposable)
    }

    /**
     * Passed as the second argument of .q in toggleSubscription. Its b hands every Throwable to
     * k.a.a.i, just as the error lambdas of the other requests do.
     */
    private object ErrorLogger : f.a.v.e_2<Throwable> {
        override fun b(e: Throwable) {
            k.a.a.i(e)
        }
    }
}
