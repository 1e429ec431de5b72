package app.font

import W.e1_2

interface LoadResult : e1_2<Any> {

    /**
     * Decides whether kind 0 of FontRequestCallback stores this result or evicts the request's
     * entry.
     */
    fun isCacheable(): Boolean

    class Value(override val value: Any, val cacheable: Boolean) : LoadResult {
        override fun isCacheable(): Boolean = cacheable
    }
}
