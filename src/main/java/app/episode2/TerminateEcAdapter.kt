/*
 * No-argument callable reference that calls navigateToCart on its bound receiver, which must be an
 * EpisodeDetailRouter or the cast throws.
 */
package app.episode2

import kotlin.jvm.internal.FunctionReference

class TerminateEcAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (() -> Any?), FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke() {
        ((receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToCart())
    }
}
