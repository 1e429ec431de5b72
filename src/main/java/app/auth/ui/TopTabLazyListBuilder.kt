/*
 * Turns an ordered list of live-content groups into lazy-list items, with one section per
 * non-empty group, by acting as a LazyListScope builder function. Group order is kept. Digest
 * groups become digest sections, IxroRix groups become schedule sections, and PlatinumLive groups
 * become campaign sections. Tap callbacks inside the sections send tracking events through Puree
 * and then call the navigation callbacks given to the constructor. The subscription decides
 * whether a locked live opens or is reported as locked.
 */
package app.auth.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.live.LiveContent2 as LiveContent
import com.torvera.puree.Puree
import app.analytics2.ComposeUtils
import app.analytics2.DigestTrackingEvent
import app.analytics2.DigestTrackingEvent.DigestEventAction
import app.analytics2.DigestTrackingEvent.DigestEventTab
import app.analytics2.ViewEvent
import app.analytics2.ViewEvent.ScreenLabel
import app.analytics2.ViewEvent.TargetLabel
import app.analytics2.ViewEvent.ViewEventLabel
import shop.User

/**
 * Because it implements Function1<LazyListScope, Unit>, an instance can be passed where a
 * LazyListScope.() -> Unit content lambda is expected.
 */
class TopTabLazyListBuilder(
    private val groups: List<LiveContent>,
    private val subscription: User?,
    private val onLiveLocked: (String) -> Unit,
    private val onLiveOpen: (String) -> Unit,
    private val onFreeArchive: (String) -> Unit,
    private val onEpisodeClick: (String) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onProgramClick: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // A group with an empty data list is skipped, so no section is drawn without cards, and a
        // group matching none of the branches adds nothing.
        for (group in groups) {
            when (group) {
                is LiveContent.Digest -> {
                    if (group.dataList.isNotEmpty()) {
                        // Each non-empty group adds exactly one lazy item holding its whole
                        // section, not one item per element.
                        lazyListScope.item {
                            DigestSection(
                                digest = group,
                                modifier = Modifier.fillMaxWidth(),
                                onLiveClick = { liveId, type, isLocked ->
                                    when (type) {
                                        // Live taps send two events in this order, first a digest
                                        // tap and then a live view, and only then navigate.
                                        LiveContent.Digest.DigestType.LIVE -> {
                                            ComposeUtils.parseGlobalId(liveId)
                                            Puree.send(
                                                DigestTrackingEvent(
                                                    tab = DigestEventTab.TOP_TAB,
                                                    action = DigestEventAction.TAP_DIGEST_LIVE,
                                                )
                                            )
                                            ComposeUtils.parseGlobalId(liveId)
                                            Puree.send(
                                                ViewEvent(
                                                    screenLabel = ScreenLabel.LIVE,
                                                    eventLabel = ViewEventLabel.SHOW_LIVE,
                                                    targetLabel = TargetLabel.TOP_TAB,
                                                )
                                            )
                                            // A locked live opens only when the user's gold flag
                                            // is true. For example, isLocked true with a null
                                            // subscription calls onLiveLocked(liveId), while
                                            // isLocked false calls onLiveOpen whatever the user
                                            // is.
                                            if (isLocked && subscription?.gold != true) {
                                                onLiveLocked(liveId)
                                            } else {
                                                onLiveOpen(liveId)
                                            }
                                        }

                                        // Free-archive taps send one digest event and pass the
                                        // same ID on. Any other digest type sends nothing and
                                        // navigates nowhere.
                                        LiveContent.Digest.DigestType.FREE -> {
                                            ComposeUtils.parseGlobalId(liveId)
                                            Puree.send(
                                                DigestTrackingEvent(
                                                    tab = DigestEventTab.TOP_TAB,
                                                    action = DigestEventAction.TAP_DIGEST_FREE_ARCHIVE,
                                                )
                                            )
                                            onFreeArchive(liveId)
                                        }

                                        else -> Unit
                                    }
                                },
                            )
                        }
                    }
                }

                is LiveContent.IxroRix -> {
                    if (group.dataList.isNotEmpty()) {
                        lazyListScope.item {
                            // The section reports both episode and program IDs, but only the
                            // program ID reaches onEpisodeClick, after a scheduled-episode tap
                            // event is sent.
                            ScheduleSection(
                                item = group,
                                modifier = Modifier.fillMaxWidth(),
                                onEpisodeClick = { episodeId, programId ->
                                    ComposeUtils.parseGlobalId(episodeId)
                                    Puree.send(DigestTrackingEvent(DigestEventTab.TOP_TAB, DigestEventAction.TAP_SCHEDULED_EPISODE))
                                    onEpisodeClick(programId)
                                },
                                onMoreClick = {
                                    Puree.send(DigestTrackingEvent(DigestEventTab.TOP_TAB, DigestEventAction.TAP_SCHEDULED_EPISODE_MORE))
                                    onMoreClick()
                                },
                            )
                        }
                    }
                }

                is LiveContent.PlatinumLive -> {
                    if (group.dataList.isNotEmpty()) {
                        lazyListScope.item {
                            // Campaign sections receive onProgramClick directly, so no tracking
                            // event is sent here for their taps.
                            CampaignSection(
                                item = group,
                                modifier = Modifier.fillMaxWidth(),
                                onProgramClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
