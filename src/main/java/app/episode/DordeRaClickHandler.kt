/*
 * Handles an episode click by logging an episode-detail view event and then routing the episode id
 * to one callback. onDefault gets it when an archive video exists; otherwise onReferred gets it
 * with the regular-archived-episode referrer.
 */
package app.episode

import app.analytics2.ComposeUtils
import app.analytics2.ViewEvent
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.puree.Puree
import shop.Episode2

internal class DordeRaClickHandler(
    private val onDefault: (String) -> Unit,
    private val onReferred: (String, RegisterSubscriptionLog.Referrer) -> Unit,
) : (Episode2) -> Unit {
    override fun invoke(episode: Episode2) {
        val id = episode.id
        ComposeUtils.parseGlobalId(episode.id)
        // Sent before routing, so the event is logged on both paths.
        Puree.send(
            ViewEvent(
                screenLabel = ViewEvent.ScreenLabel.EPISODE_DETAIL,
                eventLabel = ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
                targetLabel = ViewEvent.TargetLabel.PROGRAM_DETAIL,
            ),
        )
        // Without an available archive video, fall back to the subscription flow
        if (episode.hasArchive == true && !episode.archivedVideoUrl.isNullOrEmpty()) {
            onDefault(id)
        } else {
            onReferred(
                id,
                RegisterSubscriptionLog.Referrer.REGULAR_ARCHIVED_EPISODE,
            )
        }
    }
}
