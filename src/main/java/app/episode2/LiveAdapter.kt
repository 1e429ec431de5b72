/*
 * Callable reference that forwards an Int product rule id to navigateToSpecialShopProduct on its
 * bound EpisodeDetailRouter receiver; any other receiver makes the cast throw.
 */
package app.episode2

import kotlin.jvm.internal.FunctionReference

class LiveAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ((Int) -> Any?), FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke(p1: Int) {
        (receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToSpecialShopProduct(p1)
    }
}
