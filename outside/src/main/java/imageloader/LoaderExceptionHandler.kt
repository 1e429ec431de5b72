/*
 * Registers under the CoroutineExceptionHandler key, so a coroutine context holding it sends
 * uncaught exceptions to handleException, where they end.
 */
package imageloader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoaderExceptionHandler(
    private val loader: RealImageLoader
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // uncaught errors are swallowed without reporting
    }
}
