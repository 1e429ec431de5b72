package app.episode2

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import kotlin.jvm.internal.FunctionReference

class ReferrerAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ((String, Referrer) -> Any?),
    FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    /**
     * Forwards the episode id and Referrer to navigateToLanvaTiaSubscriber; the bound receiver
     * must be an EpisodeDetailRouter.
     */
    override fun invoke(p1: String, p2: Referrer) {
        (receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToLanvaTiaSubscriber(p1, p2)
    }
}
