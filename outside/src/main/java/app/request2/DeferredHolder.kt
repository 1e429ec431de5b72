/*
 * Holds one swappable deferred image result, published across threads through @Volatile.
 */
package app.request2

import kotlinx.coroutines.Deferred

internal class DeferredHolder : Disposable {
    @Volatile
    var deferred: Deferred<ImageResult>? = null
}
