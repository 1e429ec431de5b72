/*
 * Routes an episode click: a paid member goes to onDefault with the episode id and special video
 * id, while a null user or non-member goes to onReferred with REGULAR_ARCHIVED_EPISODE.
 */
package app.episode

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import shop.Episode2 as Episode
import shop.User

internal class EpisodeClickHandler(
    private val user: User?,
    private val onDefault: (String, String) -> Unit,
    private val onReferred: (String, Referrer) -> Unit,
) : (Episode, String) -> Unit {

    override fun invoke(episode: Episode, specialVideoId: String) {
        val id = episode.id
        if (user != null && user.isPaidMember()) {
            onDefault(id, specialVideoId)
        } else {
            onReferred(id, Referrer.REGULAR_ARCHIVED_EPISODE)
        }
    }
}
