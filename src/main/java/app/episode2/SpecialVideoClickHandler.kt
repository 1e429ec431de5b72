/*
 * Handles a special video click: after sending a SHOW_SPECIAL_VIDEO view event, it opens the video
 * only for gold users and sends everyone else to the referrer callback.
 */
package app.episode2

import app.analytics2.ViewEvent
import tracking.parseGlobalId
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import com.torvera.puree.Puree
import kotlin.jvm.internal.Lambda
import shop.User

class SpecialVideoClickHandler(
    private val item: EpisodeDetailScreen.EpisodeDetailViewItem.PlayButtonListItem,
    private val user: User?,
    private val onSpecialVideoClick: (p1: String, p2: String) -> Unit,
    private val onReferrerClick: (p1: String, p2: Referrer) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        val parseGlobalKeyId = item.episodeId.parseGlobalId()
        val parseGlobalKeyId1 = p1.parseGlobalId()
        Puree.send(
            ViewEvent(
                ViewEvent.ScreenLabel.ARCHIVE,
                ViewEvent.ViewEventLabel.SHOW_SPECIAL_VIDEO,
                null
            )
        )
        // A null user or a false gold flag goes to onReferrerClick with REGULAR_ARCHIVED_EPISODE.
        // Both branches use item.episodeId, and only the video branch uses p1.
        if (user != null && user.gold) {
            onSpecialVideoClick(item.episodeId, p1)
        } else {
            onReferrerClick(item.episodeId, Referrer.REGULAR_ARCHIVED_EPISODE)
        }
    }
}
