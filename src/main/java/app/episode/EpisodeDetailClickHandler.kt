package app.episode

import app.analytics2.ComposeUtils
import app.analytics2.ViewEvent
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.puree.Puree
import shop.Episode2
import app.episode.ProgramScreen.EpisodeViewItem
import shop.User

/**
 * Click handler that logs a detail-view event, then routes by whether the user is a paid member.
 */
internal class EpisodeDetailClickHandler(
    private val subscription: User,
    private val section: EpisodeViewItem,
    private val onSubscriptionReferred: (String, RegisterSubscriptionLog.Referrer) -> Unit,
    private val onClick: (String) -> Unit,
) : (Episode2) -> Unit {
    override fun invoke(episode: Episode2) {
        val id = episode.id
        ComposeUtils.parseGlobalId(episode.id)
        // This event is sent on every click, before any routing.
        Puree.send(
            ViewEvent(
                screenLabel = ViewEvent.ScreenLabel.EPISODE_DETAIL,
                eventLabel = ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
                targetLabel = ViewEvent.TargetLabel.PROGRAM_DETAIL,
            ),
        )
        // section must be an OnAir item; any other subtype fails the cast and throws
        // after the event has already been sent.
        val isPaidMember = subscription.isPaidMember()
        // Special live episodes send non-members to the subscription flow
        if ((section as EpisodeViewItem.OnAir).episode.isSpecialLive && !isPaidMember) {
            onSubscriptionReferred(id, RegisterSubscriptionLog.Referrer.PROGRAM_DETAIL)
        } else {
            onClick(id)
        }
    }
}
