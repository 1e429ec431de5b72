/*
 * Routes each Apollo request by its operation type to one of two network transports and returns
 * the resulting flow, with upstream work moved to the given dispatcher.
 */
package data.router

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.network.NetworkTransport
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DefaultRouterFactory(
    networkFetcher: HttpNetworkTransport,
    private val cacheFetcher: NetworkTransport,
    private val dispatcher: CoroutineDispatcher,
) : RouterFactory {
  /**
   * The constructor takes an HttpNetworkTransport but stores it under the wider NetworkTransport
   * type used for both fetchers.
   */
  private val networkFetcher: NetworkTransport = networkFetcher

  /**
   * flowOn changes where the execute flow runs, not the collector's context.
   */
  override fun create(request: ApolloRequest<*>, customScalarAdapters: CustomScalarAdapters): Flow<*> {
    // Query and Mutation requests go to the network fetcher and Subscription to the cache. Any
    // other type throws IllegalStateException.
    return (
      when (request.operation) {
        is Query -> networkFetcher.execute(request)
        is Mutation -> networkFetcher.execute(request)
        is Subscription -> cacheFetcher.execute(request)
        else -> error("")
      }
    ).flowOn(dispatcher)
  }
}
