/*
 * Always answers with Dispatchers.IO, which is read once into a field.
 */
package app.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineScopeProviderImpl : CoroutineScopeProvider {
    init {
        val default = Dispatchers.Default
        val main = Dispatchers.Main
    }

    private val io: CoroutineDispatcher = Dispatchers.IO

    override fun getScope(): CoroutineDispatcher {
        // Every caller shares the same IO pool.
        return io
    }
}
