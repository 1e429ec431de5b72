/*
 * Callable reference that takes one string, an episode id, and forwards it to navigateToLive on
 * the bound receiver, which must be an EpisodeDetailRouter.
 */
package app.episode2

import kotlin.jvm.internal.FunctionReference

class EpisodeAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ((String) -> Any?), FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke(p1: String) {
        (receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToLive(p1)
    }
}
