/*
 * Callable reference that forwards an episode id, window index and window position to
 * navigateToArchive on its bound receiver, which must be an EpisodeDetailRouter or the cast
 * throws.
 */
package app.episode2

import kotlin.jvm.internal.FunctionReference

class ArchiveAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ((String, Int, Long) -> Any?),
    FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke(p1: String, p2: Int, p3: Long) {
        (receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToArchive(p1, p2, p3)
    }
}
