package data.router

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.CustomScalarAdapters
import kotlinx.coroutines.flow.Flow

/**
 * Produces one Flow per request; implementations pick the fetcher.
 */
interface RouterFactory {
    fun create(request: ApolloRequest<*>, customScalarAdapters: CustomScalarAdapters): Flow<*>
}
