/*
 * Backs the live-episode screen with LiveData fields that the repositories fill through
 * asynchronous calls, each added to one of three holders: liveSubscriptions, commentSubscriptions
 * and specialTalkSubscriptions. loadEpisode must succeed first, because it sets episodeLiveData,
 * and loadLiveData, postComment, postHeart and loadEpisodeSurvey do nothing while that has no
 * value. Several Boolean fields are derived from episodeLiveData. A separate special-talk chain
 * starts from specialTalk, which loadSpecialTalk sets; it feeds currentUser and specialTalkUsers.
 * The specialTalkState mediator recomputes on specialTalk, currentUser and showSpecialTalkWin, and
 * it opens or drops the call-sync subscription. onCleared calls d() on all three holders.
 */
package com.torvera.android.torvera_tv.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LiveLogs
import com.torvera.android.torvera_tv.core.data.db.entity.CurrentUserRecord
import com.torvera.android.torvera_tv.core.data.model.Comment
import com.torvera.android.torvera_tv.core.data.model.ContentsPermission
import com.torvera.android.torvera_tv.core.data.model.EpisodeMeta
import com.torvera.android.torvera_tv.core.data.model.EpisodeStatus
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode
import com.torvera.android.torvera_tv.core.data.model.LiveEvent
import com.torvera.android.torvera_tv.core.data.model.LiveUpdate
import com.torvera.android.torvera_tv.core.data.model.SpecialTalk
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkAttendee
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkCall
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkUser
import com.torvera.android.torvera_tv.core.data.model.Stamp
import com.torvera.android.torvera_tv.core.data.model.Streaming
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import com.torvera.android.torvera_tv.core.data.model.Viewer
import com.torvera.android.torvera_tv.core.data.repository.EpisodeRepository
import com.torvera.android.torvera_tv.core.data.repository.LiveRepository
import com.torvera.android.torvera_tv.core.data.repository.SpecialTalkRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import com.torvera.android.torvera_tv.core.util.format.NumberFormatter
import com.torvera.android.torvera_tv.ui.live.comment.CommentListItem
import com.torvera.android.torvera_tv.ui.live.special_talk.SpecialTalkState
import com.torvera.puree.Puree

class LiveViewModel(
    private val liveRepository: LiveRepository,
    private val episodeRepository: EpisodeRepository,
    private val specialTalkRepository: SpecialTalkRepository
) : ViewModel() {

    val loadingFlag = MutableLiveData(false)

    val hasError = MutableLiveData(false)
    val streaming = MutableLiveData(false)
    val liveStarted = MutableLiveData(false)
    val broadcastReady = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)
    val freemiumShown = MutableLiveData(false)
    val following = MutableLiveData(false)
    /**
     * Seeded from the repository at construction; leaveLive reads it and sets it to false after
     * the first leave.
     */
    val pendingLeave = MutableLiveData(liveRepository.isPendingLeave())
    val episodeLiveData = SingleLiveEvent<LiveEpisode.Episode>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val notOnAirEvent = SingleLiveEvent<Unit>()
    /**
     * Each of these derived values is recomputed from the episode that loadEpisode last put into
     * episodeLiveData.
     */
    val isPrivateEpisode: LiveData<Boolean> = episodeLiveData.map { it.isPrivate }
    val hasCommentsLive: LiveData<Boolean> = episodeLiveData.map { !it.comments.isNullOrEmpty() }
    val hasStamp: LiveData<Boolean> = episodeLiveData.map { it.hasStamp }
    val isSpecialTalkOpen: LiveData<Boolean> = episodeLiveData.map { it.isSpecialTalkOpen }
    val isCommentFetchable: LiveData<Boolean> = episodeLiveData.map { it.isCommentFetchable }
    val isFreemium = episodeLiveData.map { it.contentsPermission == ContentsPermission.FREEMIUM }

    /**
     * Kept apart from episodeLiveData because it holds the whole LiveEpisode, whose isArchived
     * flag the archive queries below read. loadEpisode sets it only for ON_AIR episodes.
     */
    private var currentEpisode: LiveEpisode? = null

    val viewersResult = SingleLiveEvent<List<Viewer>>()
    val viewerCountText = MutableLiveData<String>()

    val stampEvent = SingleLiveEvent<Stamp>()
    val commentSentEvent = SingleLiveEvent<Unit>()
    val commentErrorEvent = SingleLiveEvent<Unit>()
    val replayAccessible = MutableLiveData(false)
    val archive = MutableLiveData(false)

    val userSession = liveRepository.userSession()

    val premium = MutableLiveData(false)

    // Episode survey
    val surveyLoading = MutableLiveData(false)
    val surveyResult = SingleLiveEvent<EpisodeSurvey>()
    val surveyErrorEvent = SingleLiveEvent<Unit>()

    // App Review Dialog is shown
    val appReviewShown = SingleLiveEvent<Boolean>()

    // Special talk
    val specialTalk = MutableLiveData<SpecialTalk>()
    /**
     * Reads currentUser and specialTalkState at the moment specialTalk changes, so a change in
     * either of those alone does not recompute this list.
     */
    val specialTalkUsers: LiveData<List<SpecialTalkUser>?> =
        specialTalk.map { talk ->
            val user = currentUser.value
            val state = specialTalkState.value
            // Only while APPLIED with a known user is the current user moved to the front, with
            // any earlier entry for the same id removed first so it appears once. For example,
            // users with ids 5 and 7 and a current user of id 7 give [7, 5].
            if (state == SpecialTalkState.APPLIED && user != null) {
                val specialTalkUsersTemp = talk.specialTalkUsers?.toMutableList() ?: mutableListOf()
                specialTalkUsersTemp.removeAll { it.id == user.id }
                specialTalkUsersTemp.add(
                    0,
                    SpecialTalkUser(user.id, user.userId, user.userName, user.userIconImageUrl)
                )
                specialTalkUsersTemp
            } else {
                talk.specialTalkUsers
            }
        }
    val specialTalkAttendee: LiveData<SpecialTalkAttendee?> =
        specialTalk.map { talk ->
            talk.specialTalkMeeting?.specialTalkAttendees?.firstOrNull()
        }
    val hasSpecialTalkUsers: LiveData<Boolean> =
        specialTalkUsers.map { !it.isNullOrEmpty() }
    val specialTalkSwitch = MutableLiveData(false)

    val specialTalkMeetingExists = specialTalk.map { talk ->
        talk.specialTalkMeeting?.startedAt != null
    }
    /**
     * distinctUntilChanged on the talk id means the repository lookup is redone only when a
     * different talk arrives, not on every update of the same talk.
     */
    val currentUser: LiveData<CurrentUserRecord> = specialTalk.map { it.id }.distinctUntilChanged()
        .switchMap { specialTalkRepository.findCurrentUser(it) }

    val showSpecialTalkWin = MutableLiveData(false)

    /**
     * Starts at NOT_STARTED, so the value!! read in applySpecialTalkState has a state to read.
     * Each source passes its fresh value together with the latest values of the other two.
     */
    val specialTalkState = MediatorLiveData<SpecialTalkState>().apply {
        setValue(SpecialTalkState.NOT_STARTED)
        addSource(specialTalk) { talk ->
            val user = currentUser.value
            // showSpecialTalkWin is created with false, so this non-null read has a value even
            // before anything has written it.
            val showWin = showSpecialTalkWin.value!!
            applySpecialTalkState(talk, user, showWin)
        }
        addSource(currentUser) { user ->
            val talk = specialTalk.value
            val showWin = showSpecialTalkWin.value!!
            applySpecialTalkState(talk, user, showWin)
        }
        addSource(showSpecialTalkWin) { showWin ->
            val talk = specialTalk.value
            val user = currentUser.value
            applySpecialTalkState(talk, user, showWin)
        }
    }
    /**
     * One-shot flag that requestWinCheck sets and the next applySpecialTalkState run clears.
     */
    private var shouldApplyWinState: Boolean = false
    val specialTalkCall = SingleLiveEvent<SpecialTalkCall>()

    private val liveSubscriptions = f.a.u.a()
    private val commentSubscriptions = f.a.u.a()
    private val specialTalkSubscriptions = f.a.u.a()

    private fun subscribeSpecialTalkSync(specialTalkId: Int, specialTalkMeId: Int) {
        // Returns at once while specialTalkSubscriptions reports a g() above zero. Repeated
        // APPLIED or WIN updates from applySpecialTalkState therefore do not open the sync again.
        if (specialTalkSubscriptions.g() > 0) return
        k.a.a.a("subscribeSpecialTalkAppSync")
        k.a.a.a("SpecialTalkMeId: $specialTalkMeId")
        specialTalkSubscriptions.b(specialTalkRepository.subscribeSpecialTalkCall(
            specialTalkId, specialTalkMeId
        )
            .o(f.a.t.c.a.a())
            .u(f.a.v.e_2<SpecialTalkCall> { call ->
                k.a.a.a("SpecialTalkCall: $call")
                // A call with no attendee raises the win display. A call with an attendee arriving
                // while the win is shown hides it and hands the call on through specialTalkCall.
                if (call.attendee == null) {
                    episodeLiveData.value?.let {
                        Puree.c(LiveLogs.specialTalkWin(it.id))
                    }
                    showSpecialTalkWin.value = true
                } else if (showSpecialTalkWin.value == true) {
                    showSpecialTalkWin.value = false
                    specialTalkCall.value = call
                }
            }, f.a.v.e_2 { k.a.a.i(it) }))
    }

    fun unsubscribeSpecialTalkSync() {
        k.a.a.a("unsubscribeSpecialTalkAppSync")
        specialTalkSubscriptions.d()
    }

    /**
     * False when either argument is null, when the talk has no meeting or attendees, or when the
     * first attendee's specialTalkMeId differs from the user's id.
     */
    private fun isUserFirstAttendee(specialTalk: SpecialTalk?, currentUser: CurrentUserRecord?): Boolean {
        return specialTalk != null && currentUser != null && specialTalk.specialTalkMeeting?.specialTalkAttendees?.firstOrNull()?.specialTalkMeId == currentUser.id
    }

    private fun applySpecialTalkState(
        specialTalk: SpecialTalk?,
        user: CurrentUserRecord?,
        showWin: Boolean
    ) {

        // With no talk the state resets directly and skips the transition and the subscription
        // handling below.
        if (specialTalk == null) {
            specialTalkState.value = SpecialTalkState.NOT_STARTED
            return
        }

        val state = specialTalkState.value!!
        val nextState = state.transition(specialTalk, user, showWin)
        // The switch is written only when the on/off result of the state changes. A value set by
        // toggleSpecialTalkSwitch therefore survives updates that keep the same on/off result.
        if (state.isSwitchOn() != nextState.isSwitchOn()) {
            specialTalkSwitch.value = nextState.isSwitchOn()
        }
        specialTalkState.value = nextState

        // Tests the state from before this transition: a user who was in WIN but is no longer the
        // first attendee has the win display cleared.
        if (state == SpecialTalkState.WIN && !isUserFirstAttendee(specialTalk, user)) {
            showSpecialTalkWin.value = false
        }

        // The flag is cleared even when the user is not the first attendee, so one requestWinCheck
        // covers exactly one update. While the mediator is observed, writing showSpecialTalkWin
        // re-enters this method through its source.
        if (shouldApplyWinState) {
            shouldApplyWinState = false
            if (isUserFirstAttendee(specialTalk, user)) {
                showSpecialTalkWin.value = true
            }
        }

        // The sync is kept only for APPLIED or WIN with a known user. Every other state calls d()
        // on specialTalkSubscriptions, the same call that unsubscribeSpecialTalkSync makes.
        if ((nextState == SpecialTalkState.APPLIED || nextState == SpecialTalkState.WIN) && user != null) {
            subscribeSpecialTalkSync(specialTalk.id, user.id)
        } else {
            specialTalkSubscriptions.d()
        }
    }

    fun requestWinCheck() {
        shouldApplyWinState = true
    }

    override fun onCleared() {
        super.onCleared()
        liveSubscriptions.d()
        commentSubscriptions.d()
        specialTalkSubscriptions.d()
    }

    fun leaveLive() {
        // Guarded by pendingLeave, so the repository leave runs once. Later calls do nothing until
        // something sets pendingLeave to true again.
        if (pendingLeave.value == true) {
            liveRepository.leaveLive()
            pendingLeave.value = false
        }
    }

    fun stopStreamSession() {
        episodeRepository.stopStreamSession()
    }

    fun clearCommentSubscriptions() {
        commentSubscriptions.d()
    }

    fun isArchived(): Boolean {
        return currentEpisode?.isArchived == true
    }

    /**
     * Returns the index of the variant whose stream name matches the repository's current name.
     * With no match it returns 1 if there are two or more variants and 0 otherwise; without a
     * variant list it returns -1. For example, three variants and no match give 1, and an empty
     * list gives 0.
     */
    fun findCurrentVariantIndex(): Int {
        val currentVariantName = episodeRepository.currentVariantName()
        getCurrentStreaming()?.variantStreams?.let { variantStreams ->
            val fallbackIndex = if (variantStreams.size > 1) 1 else 0
            val index = variantStreams.indexOfFirst {
                it.stream.name == currentVariantName
            }
            return if (index == -1) fallbackIndex else index
        }
        return -1
    }

    fun getCurrentBitrate(): Long {
        // When the variant list is null, the -1 index is never used, because getOrNull is not reached.
        return getCurrentStreaming()?.variantStreams?.getOrNull(findCurrentVariantIndex())?.bitrate ?: 0L
    }

    fun fetchFollowingState(userId: Int) {
        liveSubscriptions.b(liveRepository.fetchFollowingState(userId)
            .q(f.a.t.c.a.a())
            .t(f.a.v.e_2<Boolean> {
                following.value = it
            }, f.a.v.e_2 {
                k.a.a.i(it)
            }))
    }

    fun postComment(comment: String, time: Long) {
        episodeLiveData.value?.let {
            liveSubscriptions.b(liveRepository.postComment(it.id, comment, time)
                .n(f.a.t.c.a.a())
                .q(f.a.v.a {
                    // On success only the newly posted comment, built from userSession, is
                    // published, as a one-item list.
                    commentsResult.value =
                        listOf(
                            CommentListItem.CommentItem(
                                Comment(
                                    userSession.id,
                                    userSession.name,
                                    userSession.iconUrl,
                                    comment,
                                    Comment.CommentSource.USER
                                )
                            )
                        )

                    val userSessionName = userSession.name
                    // The login prompt fires only for a session with no name and only when the
                    // repository allows it. markCommentPrompted is called right after, so later
                    // comments do not prompt again until the repository allows it.
                    if (userSessionName.isNullOrEmpty() && liveRepository.shouldPromptLogin()) {
                        commentSentEvent.call()
                        liveRepository.markCommentPrompted()
                    }

                }, f.a.v.e_2 {
                    k.a.a.i(it)
                    commentErrorEvent.call()
                }))
        }
    }

    fun postHeart(count: Int) {
        episodeLiveData.value?.let {
            liveSubscriptions.b(liveRepository.postHeart(it.id, count)
                .n(f.a.t.c.a.a())
                .q(f.a.v.a {
                    k.a.a.a("Success post heart")
                }, f.a.v.e_2 {
                    k.a.a.i(it)
                }))
        }
    }

    fun loadLiveData() {
        episodeLiveData.value?.let {
            val episodeId = it.id

            // Returns before adding anything while commentSubscriptions reports a g() above zero.
            // clearCommentSubscriptions calls d() on that holder, after which a new call adds the
            // five streams again.
            if (commentSubscriptions.g() > 0) {
                return
            }

            // The five streams below all use the same episode id and deliver on the same
            // scheduler; their errors are only passed to k.a.a.i.
            commentSubscriptions.b(
                liveRepository.loadComments(episodeId, userSession.id, 3000)
                    .n { it.map { CommentListItem.CommentItem(it) } }
                    .o(f.a.t.c.a.a())
                    .u(f.a.v.e_2<List<CommentListItem.CommentItem>> {
                        commentsResult.value = it
                    }, f.a.v.e_2 {
                        k.a.a.i(it)
                    })
            )

            commentSubscriptions.b(
                liveRepository.loadViewers(episodeId, userSession.id)
                    .o(f.a.t.c.a.a())
                    .u(f.a.v.e_2<List<Viewer>> {
                        viewersResult.value = it
                    }, f.a.v.e_2 {
                        k.a.a.i(it)
                    })
            )

            commentSubscriptions.b(
                liveRepository.loadEpisodeMeta(episodeId)
                    .o(f.a.t.c.a.a())
                    .u(f.a.v.e_2<EpisodeMeta> {
                        viewerCountText.value = NumberFormatter.format(it.viewerCount)
                    }, f.a.v.e_2 {
                        k.a.a.i(it)
                    })
            )

            commentSubscriptions.b(
                liveRepository.observeLiveUpdate(episodeId)
                    .o(f.a.t.c.a.a())
                    .u(f.a.v.e_2<LiveUpdate> {
                        // A stamp is raised only for updates from other users, while every update,
                        // including the viewer's own, is added to the comment list.
                        if (it.userId != userSession.id) {
                            stampEvent.value = it.stamp
                        }
                        commentsResult.value = listOf(CommentListItem.LiveUpdateItem(it))
                    }, f.a.v.e_2 {
                        k.a.a.i(it)
                    })
            )
            commentSubscriptions.b(
                liveRepository.observeLiveEvent(episodeId)
                    .o(f.a.t.c.a.a())
                    .u(f.a.v.e_2<LiveEvent> {
                        k.a.a.a("LiveEvent $it")
                        when (it.type) {
                            LiveEvent.LiveEventType.SPONSORED_LIVE_SURVEY -> {
                                premium.value = true
                            }
                            LiveEvent.LiveEventType.APP_REVIEW_REQUEST -> {
                                // Reading the current value stops a repeated request from setting
                                // it again, and freemium viewers never get it.
                                if (appReviewShown.value != true && !liveRepository.isFreemiumViewer()) {
                                    appReviewShown.value = true
                                }
                            }
                            else -> { }
                        }
                    }, f.a.v.e_2 {
                        k.a.a.i(it)
                    })
            )
        }
    }

    fun loadEpisode(episodeId: Int, userId: Int) {

        // Loading flags are set when the request starts and cleared when it ends, whether it
        // succeeds or fails.
        liveSubscriptions.b(
            liveRepository.loadEpisode(episodeId, userId)
                .q(f.a.t.c.a.a())
                .h(f.a.v.e_2 {
                    loadingFlag.value = true
                    hasError.value = false
                    errorVisible.value = false
                })
                .f(f.a.v.a {
                    loadingFlag.value = false
                })
                .t(f.a.v.e_2<LiveEpisode> {
                    // An episode that is not ON_AIR only raises notOnAirEvent and leaves every
                    // other field, including currentEpisode, unchanged.
                    if (it.episode.status != EpisodeStatus.ON_AIR) {
                        notOnAirEvent.call()
                    } else {
                        currentEpisode = it
                        streaming.value = true
                        liveStarted.value = true
                        episodeLiveData.value = it.episode
                        replayAccessible.value = !it.isArchived
                        // A missing viewer count is shown as "0" rather than left empty.
                        viewerCountText.value =
                            it.episode.viewerCount?.let { viewerCount -> NumberFormatter.format(viewerCount) }
                                ?: "0"
                        premium.value = it.episode.isPremium == true
                        freemiumShown.value = !it.isArchived
                        refreshEvent.call()
                    }
                }, f.a.v.e_2 {
                    k.a.a.i(it)
                    // Once streaming has begun, a failure only shows the error overlay; before
                    // that it marks the whole load as failed.
                    if (streaming.value == true) {
                        errorVisible.value = true
                    } else {
                        hasError.value = true
                    }
                })
        )

        // The entry call runs beside the episode load and does not wait for it. Its failure is
        // only passed to k.a.a.i and does not touch the error flags.
        liveSubscriptions.b(liveRepository.liveEntry(episodeId)
            .q(f.a.v.a { },
                f.a.v.e_2 { k.a.a.i(it) }))
    }

    fun loadEpisodeSurvey() {
        // Does nothing until an episode is loaded. surveyLoading wraps the request, and failures
        // raise surveyErrorEvent.
        episodeLiveData.value?.let { episode ->
            liveSubscriptions.b(
                liveRepository.getEpisodeSurvey(episode.id)
                    .q(f.a.t.c.a.a())
                    .h(f.a.v.e_2 {
                        surveyLoading.value = true
                    })
                    .f(f.a.v.a {
                        surveyLoading.value = false
                    })
                    .t(f.a.v.e_2<EpisodeSurvey> {
                        k.a.a.a("Episode Survey: $it")
                        surveyResult.value = it
                    }, f.a.v.e_2 {
                        k.a.a.i(it)
                        surveyErrorEvent.call()
                    })
            )
        }
    }

    fun cancelSpecialTalk() {
        specialTalk.value?.let {
            // Success is only logged. Any change to specialTalk has to come from a later
            // loadSpecialTalk.
            liveSubscriptions.b(specialTalkRepository.cancelSpecialTalk(it.id)
                .n(f.a.t.c.a.a())
                .q(f.a.v.a {
                    k.a.a.a("Success cancel special talk")
                }, f.a.v.e_2 {
                    k.a.a.i(it)
                }))
        }
    }

    fun loadSpecialTalk(userId: Int) {
        k.a.a.a("getSpecialTalk")
        liveSubscriptions.b(specialTalkRepository.getLiveSpecialTalk(userId)
            .q(f.a.t.c.a.a())
            .t(f.a.v.e_2<SpecialTalk> {
                k.a.a.a("SpecialTalk: $it")
                // Setting this value drives specialTalkUsers, specialTalkAttendee,
                // specialTalkMeetingExists, currentUser and the specialTalkState mediator.
                specialTalk.value = it
            }, f.a.v.e_2 {
                k.a.a.i(it)
            })
        )
    }

    fun stopSession() {
        liveRepository.stopSession()
    }

    fun toggleSpecialTalkSwitch() {
        // A null switch value counts as off, so the first toggle turns it on.
        specialTalkSwitch.value = specialTalkSwitch.value != true
    }

    /**
     * Carries only the items to add, as a one-element list from posts and live updates or the
     * loaded list from loadComments.
     */
    val commentsResult = SingleLiveEvent<List<CommentListItem>>()

    // Get current streaming: the archive stream in archive mode, otherwise the live stream
    fun getCurrentStreaming(): Streaming? {
        // Both branches return null until an episode has been loaded.
        return if (archive.value == true) {
            episodeLiveData.value?.archiveStreaming
        } else episodeLiveData.value?.liveStreaming
    }

    // Select new variant stream
    fun selectVariantStream(variantStream: VariantStream) {
        episodeRepository.selectVariantStream(variantStream)
    }

    /**
     * Not the exact negation of isArchived in wording, but with no episode loaded this returns
     * true and isArchived returns false.
     */
    fun isNotArchived(): Boolean = currentEpisode?.isArchived != true

    fun isArchivePlayable(): Boolean {
        // Both conditions must hold: the repository must report premium availability and the
        // archive flag must be true.
        return episodeRepository.isPremiumAvailable() && archive.value == true
    }

    fun hasLiveStreaming(): Boolean = episodeLiveData.value?.liveStreaming != null

    companion object
}
