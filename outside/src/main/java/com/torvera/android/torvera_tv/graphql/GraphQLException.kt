package com.torvera.android.torvera_tv.graphql

import A3.t_2

/**
 * The message joins all errors, but getExtensions reads only the first error's d. It returns null
 * for an empty list.
 */
class GraphQLException(val errors: List<t_2>) : RuntimeException(errors.joinToString()) {
    fun getExtensions(): Map<String, Any>? {
        return errors.firstOrNull()?.d
    }
}
