/*
 * Handles a live-play click by sending a SHOW_LIVE view event aimed at the episode detail screen,
 * then routing by the item's special-live flag and the user's premium status.
 */
package app.episode2

import app.analytics2.ViewEvent
import tracking.parseGlobalId
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import com.torvera.puree.Puree
import kotlin.jvm.internal.Lambda
import shop.User

class SpecialLiveClickHandler(
    private val episodeId: String,
    private val user: User?,
    private val item: EpisodeDetailScreen.EpisodeDetailViewItem.PlayButtonListItem,
    private val onSpecialLiveClick: (p1: String, p2: Referrer) -> Unit,
    private val onLiveClick: (p1: String) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        val parseGlobalKeyId = episodeId.parseGlobalId()
        Puree.send(ViewEvent(ViewEvent.ScreenLabel.LIVE, ViewEvent.ViewEventLabel.SHOW_LIVE, ViewEvent.TargetLabel.EPISODE_DETAIL))
        val isPremium = user?.gold ?: false
        with(item) {
            // Inside with(item), this.episodeId is the item's id, not the constructor's. A special
            // live with a null user takes the first branch, while a gold user goes to onLiveClick.
            if (isSpecialLive && !isPremium) {
                onSpecialLiveClick(this.episodeId, Referrer.EPISODE_DETAIL_SPECIAL_LIVE)
            } else {
                onLiveClick(this.episodeId)
            }
        }
    }
}
