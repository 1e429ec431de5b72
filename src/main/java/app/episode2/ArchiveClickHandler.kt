/*
 * Handles a click on an archived episode at a given window index and position: it sends a
 * SHOW_ARCHIVE view event, derives premium status from the user, and passes the item, the position
 * and both callbacks to EpisodeDetailScreen.selectEpisode, which picks the destination.
 */
package app.episode2

import app.analytics2.ViewEvent
import tracking.parseGlobalId
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import com.torvera.puree.Puree
import kotlin.jvm.internal.Lambda
import shop.User

class ArchiveClickHandler(
    private val viewModel: ComposeEpisodeDetailViewModel,
    private val user: User?,
    private val item: EpisodeDetailScreen.EpisodeDetailViewItem.PlayButtonListItem,
    private val onArchiveClick: (p1: String, p2: Int, p3: Long) -> Unit,
    private val onReferrerClick: (p1: String, p2: Referrer) -> Unit,
) : Lambda<Unit>(3), (String, Int, Long) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: Long) {
        val parseGlobalKeyId = p1.parseGlobalId()
        val uiState = viewModel.getUiState()
        val programId = uiState.programId
        Puree.send(
            ViewEvent(
                ViewEvent.ScreenLabel.ARCHIVE,
                ViewEvent.ViewEventLabel.SHOW_ARCHIVE,
                null
            )
        )
        // A null user and a false gold flag both give false.
        val isPremium = user?.gold ?: false
        // p2 and p3 go through untouched, so an index of 2 and a position of 90000 reach
        // selectEpisode as 2 and 90000.
        EpisodeDetailScreen.selectEpisode(
            item,
            p2,
            p3,
            isPremium,
            onArchiveClick,
            onReferrerClick
        )
    }
}
