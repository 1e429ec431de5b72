/*
 * Hands out the coroutine dispatcher that callers run their work on.
 */
package app.common

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineScopeProvider {
    fun getScope(): CoroutineDispatcher
}
