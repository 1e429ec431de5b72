/*
 * Maps the GraphQL live-cafe order fragments into shop models and offers them as one detail, one
 * page, a Paging flow, or the order stored on the device. fetchLiveCafeOrders is the single page
 * fetch. getLiveCafeOrderPages wraps it in a PagingSource that starts at the caller's cursor and
 * continues with each page's end cursor. The toLiveCafeOrder mapping at the bottom is shared by
 * the detail path and the list path.
 */
package app.repository

import api.QuavoLixGraphqlClient
import app.fragments.LiveCafeOrderFields
import app.live.cafe.LiveCafeOrder
import app.live.cafe.LiveCafeOrderDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import shop.PageInfo
import shop.LiveCafeOrderDetail
import shop.LiveCafeOrderItem

/**
 * For the live-cafe purchase history's view models: a reservation's detail from the
 * backend (LiveCafeOrderDetailQuery), and the order record this device keeps of a reservation it prepaid.
 */
class LiveCafeDataRepository @Inject constructor(
    private val graphqlClient: QuavoLixGraphqlClient,
    private val liveCafeOrderDao: LiveCafeOrderDao,
) {
    suspend fun fetchLiveCafeOrderDetail(id: String): LiveCafeOrderDetail {
        // requireNotNull throws IllegalArgumentException when the response or its node is null, or
        // when the node is not a live-cafe order. A product that is not a live-cafe product gets
        // an empty name.
        val order = requireNotNull(graphqlClient.getLiveCafeOrderDetail(id)?.node?.onLiveCafeOrder) { "No live cafe order $id." }
        return LiveCafeOrderDetail(
            order = order.liveCafeOrderFields.toLiveCafeOrder(),
            guestCount = order.participants,
            orderItems = order.orderItems.map { item ->
                LiveCafeOrderItem(item.id, item.quantity,
                    LiveCafeOrderItem.Product(item.product.id, item.product.onLiveCafeProduct?.name.orEmpty(), item.product.images.map { it.imageUrl }))
            },
            totalPrice = order.totalPrice,
        )
    }

    /** The first page of the user's paid live-cafe reservations (LiveCafeOrdersQuery) and where the next page starts. */
    suspend fun fetchLiveCafeOrders(cursor: String? = null): Pair<List<shop.LiveCafeOrder>, PageInfo> {
        // Only the whole response is null-checked. Edges without a node or fields are dropped, and
        // the returned PageInfo carries the end cursor and whether another page exists.
        val orders = requireNotNull(graphqlClient.getLiveCafeOrders(cursor)).liveCafeOrders
        return orders.edges.orEmpty().mapNotNull { it.node?.liveCafeOrderFields?.toLiveCafeOrder() } to
            PageInfo(orders.pageInfo.endCursor, orders.pageInfo.hasNextPage)
    }

    /** The reservations after [cursor], page by page. */
    fun getLiveCafeOrderPages(cursor: String): Flow<PagingData<shop.LiveCafeOrder>> =
        Pager(PagingConfig(pageSize = 20)) {
            // The first load uses the caller's cursor and later loads use the previous page's end
            // cursor. Once hasNextPage is false the key is null and paging stops. Exceptions are
            // reported as LoadResult.Error.
            object : PagingSource<String, shop.LiveCafeOrder>() {
                override fun getRefreshKey(state: PagingState<String, shop.LiveCafeOrder>): String? = null
                override suspend fun load(params: LoadParams<String>): LoadResult<String, shop.LiveCafeOrder> = try {
                    val (orders, pageInfo) = fetchLiveCafeOrders(params.key ?: cursor)
                    LoadResult.Page(orders, null, pageInfo.endCursor.takeIf { pageInfo.hasNextPage })
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }
        }.flow

    /** The stored order of [id] (null when this device did not prepay it). */
    fun observeLiveCafeOrder(id: String): Flow<LiveCafeOrder?> =
        flow { emit(liveCafeOrderDao.getById(id)) }.flowOn(Dispatchers.IO)
}

/**
 * The title comes from the event, and the thumbnail from the icon of the episode's first teacher,
 * which is null when there is no episode or no teacher.
 */
fun LiveCafeOrderFields.toLiveCafeOrder(): shop.LiveCafeOrder = shop.LiveCafeOrder(
    id = id,
    uniqueId = uniqueId,
    title = eventPeriod.event.name,
    thumbnailUrl = episode?.teachers?.firstOrNull()?.iconImageUrl,
    startsAt = eventPeriod.startsAt,
    endsAt = eventPeriod.endsAt,
    paymentMethod = paymentMethod,
)
