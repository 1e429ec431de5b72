/*
 * Loaded typeface value exposed as State, with a flag saying whether it may be cached.
 */
package app.font

import androidx.compose.runtime.State

interface LoadResult : State<Any> {

    fun isCacheable(): Boolean

    class Value(override val value: Any, val cacheable: Boolean) : LoadResult {
        override fun isCacheable(): Boolean = cacheable
    }
}
