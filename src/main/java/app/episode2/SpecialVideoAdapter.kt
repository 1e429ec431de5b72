/*
 * Callable reference that forwards an episode id and a special video id, in that order, to
 * navigateToSpecialVideo on its bound EpisodeDetailRouter receiver.
 */
package app.episode2

import kotlin.jvm.internal.FunctionReference

class SpecialVideoAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ((String, String) -> Any?),
    FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke(p1: String, p2: String) {
        (receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToSpecialVideo(p1, p2)
    }
}
