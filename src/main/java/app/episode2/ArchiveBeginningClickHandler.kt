/*
 * Handles a request to play an archived episode from the start: it sends an analytics view event,
 * works out premium status from the user, and lets EpisodeDetailScreen.selectEpisode choose
 * between the archive callback and the referrer callback.
 */
package app.episode2

import app.analytics2.ViewEvent
import tracking.parseGlobalId
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import com.torvera.puree.Puree
import kotlin.jvm.internal.Lambda
import shop.User

class ArchiveBeginningClickHandler(
    private val viewModel: ComposeEpisodeDetailViewModel,
    private val user: User?,
    private val item: EpisodeDetailScreen.EpisodeDetailViewItem.PlayButtonListItem,
    private val onArchiveClick: (p1: String, p2: Int, p3: Long) -> Unit,
    private val onReferrerClick: (p1: String, p2: Referrer) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        val parseGlobalKeyId = it.parseGlobalId()
        val uiState = viewModel.getUiState()
        val programId = uiState.programId
        Puree.send(
            ViewEvent(
                ViewEvent.ScreenLabel.ARCHIVE,
                ViewEvent.ViewEventLabel.SHOW_ARCHIVE_FROM_BEGINNING,
                null
            )
        )
        // A null user, or one whose gold flag is false, counts as not premium.
        val isPremium = user?.gold ?: false
        // Window index and position are fixed at 0, unlike ArchiveClickHandler, which passes the
        // caller's values through.
        EpisodeDetailScreen.selectEpisode(
            item,
            0,
            0,
            isPremium,
            onArchiveClick,
            onReferrerClick
        )
    }
}
