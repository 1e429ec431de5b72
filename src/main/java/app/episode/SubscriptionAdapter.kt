package app.episode

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog

/**
 * A function adapter that bridges a lambda to the [ProgramScreen.Router.navigateToLanvaTiaSubscriber] method.
 *
 * Forwards the two parameters, the episode ID and the referrer, to the actions interface.
 *
 * @property actions The actions interface implementing the navigation to the subscription screen.
 */
data class SubscriptionAdapter(
    val actions: ProgramScreen.Router,
) : (String, RegisterSubscriptionLog.Referrer) -> Unit {

    /**
     * Both arguments are forwarded in order. With EpisodeNavigator, the episode ID is parsed to a
     * global ID and source stays null.
     */
    override fun invoke(episodeId: String, referrer: RegisterSubscriptionLog.Referrer) {
        actions.navigateToLanvaTiaSubscriber(episodeId, referrer)
    }
}
