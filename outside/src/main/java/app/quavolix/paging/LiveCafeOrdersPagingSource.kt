/*
 * Loads live cafe orders from the GraphQL client one page at a time for the Paging library. load
 * picks the cursor to use, fetchOrders turns the raw response into orders plus a PageInfo, and
 * load wraps that in a Page. Paging only moves forward because prevKey and the refresh key are
 * null. Any thrown error is logged and returned as a LoadResult.Error.
 */
package app.quavolix.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.QuavoLixGraphqlClient
import shop.LiveCafeOrder
import shop.PageInfo
import timber.log.Timber

class LiveCafeOrdersPagingSource constructor(
    private val graphqlClient: QuavoLixGraphqlClient,
    private val cursor: String?,
) : PagingSource<String, LiveCafeOrder>() {

    /**
     * A null refresh key makes a refresh start again from the constructor cursor, not near the
     * visible items.
     */
    override fun getRefreshKey(state: PagingState<String, LiveCafeOrder>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LiveCafeOrder> {
        return try {
            // The first load has no key, so it uses the constructor cursor. Later loads use the
            // endCursor handed back as nextKey.
            val nextCursor = params.key ?: cursor
            val (orders, pageInfo) = fetchOrders(cursor = nextCursor)
            // nextKey comes from endCursor only while hasNextPage is true, so the last page stops paging.
            LoadResult.Page(
                data = orders,
                prevKey = null,
                nextKey = if (pageInfo.hasNextPage) pageInfo.endCursor else null,
            )
        } catch (ex: Throwable) {
            Timber.e(ex)
            LoadResult.Error(ex)
        }
    }

    private suspend fun fetchOrders(cursor: String?): Pair<List<LiveCafeOrder>, PageInfo> {
        val response = graphqlClient.getLiveCafeOrders(cursor = cursor)

        // Null edges, null nodes and nodes without liveCafeOrderFields are dropped. A null
        // response gives an empty list.
        val orders = response?.liveCafeOrders?.edges?.mapNotNull { edge ->
            edge?.node
        }?.mapNotNull { node ->
            node.liveCafeOrderFields?.let {
                LiveCafeOrder.LiveCafeOrderMapper.fromResponse(
                    response = it,
                )
            }
        }.orEmpty()

        val endCursor = response?.liveCafeOrders?.pageInfo?.endCursor
        // A missing pageInfo counts as no next page, so paging stops.
        val hasNextPage = response?.liveCafeOrders?.pageInfo?.hasNextPage ?: false

        return orders to PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage,
        )
    }

}
