package com.torvera.android.torvera_tv.graphql

import com.apollographql.apollo3.api.Error


/**
 * The message joins all errors, but getExtensions reads only the first error's extensions. It returns null
 * for an empty list.
 */
class GraphQLException(val errors: List<Error>) : RuntimeException(errors.joinToString()) {
    fun getExtensions(): Map<String, Any>? {
        @Suppress("UNCHECKED_CAST")
        return errors.firstOrNull()?.extensions as Map<String, Any>?
    }
}
