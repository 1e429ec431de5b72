/*
 * Builds the shop page from one GraphQL response: an optional cart, a list of products tied to
 * episodes and a list of recipe-card products. Both lists are mapped node by node into ShopItem
 * and folded through addOrMergeProduct, so products that share an episode id end up as one entry.
 * The order of first appearance is kept.
 */
package app.repository

import api.QuavoLixGraphqlClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toV3Cart
import shop.ShopItem
import shop.ShopPage
import shop.V3Cart

class ShopDataRepository(
    private val quavoLixGraphqlClient: QuavoLixGraphqlClient,
) : ShopRepository {
    override suspend fun fetchShopPage(): ShopPage = withContext(Dispatchers.IO) {
        // A null response makes requireNotNull throw IllegalArgumentException, so callers get an
        // exception and not an empty page.
        val resp = requireNotNull(quavoLixGraphqlClient.getShopPage())

        // The cart is null when any link in the chain is missing.
        val cart: V3Cart? = resp.cart?.onSpecialShopOrder?.specialShopOrderFields?.toV3Cart()

        val productItems = resp.withEpisodeProducts.edges
            .orEmpty()
            .mapNotNull { it?.node }
            .fold(ArrayList<ShopItem>()) { acc, node ->
                val p = node.specialShopProductFields
                val product = ShopItem(
                    productId = p.baseSpecialShopProductFields.id,
                    programId = node.episode?.program?.id,
                    episodeId = node.episode?.episodeFields?.id,
                    episodeStartsAt = node.episode?.episodeFields?.startsAt,
                    episodeEndsAt = node.episode?.episodeFields?.endsAt,
                    teacherImageUrl = node.episode?.teachers?.firstOrNull()?.teacherFields?.iconImageUrl,
                    teacherName = node.episode?.teachers?.firstOrNull()?.teacherFields?.name,
                    productOpenedAt = listOfNotNull(p.openedAt),
                    productClosedAt = listOfNotNull(p.closedAt),
                    productImageUrls = p.images.map { it.imageUrl },
                )
                addOrMergeProduct(product, acc)
                acc
            }

        val recipeCards: List<ShopItem> = resp.recipeCardProducts.edges
            .orEmpty()
            .mapNotNull { it?.node }
            .fold(ArrayList<ShopItem>()) { acc, node ->
                val p = node.specialShopProductFields
                val product = ShopItem(
                    productId = p.baseSpecialShopProductFields.id,
                    programId = node.episode?.program?.id,
                    episodeId = node.episode?.episodeFields?.id,
                    episodeStartsAt = node.episode?.episodeFields?.startsAt,
                    episodeEndsAt = node.episode?.episodeFields?.endsAt,
                    teacherImageUrl = node.episode?.teachers?.firstOrNull()?.teacherFields?.iconImageUrl,
                    teacherName = node.episode?.teachers?.firstOrNull()?.teacherFields?.name,
                    productOpenedAt = listOfNotNull(p.openedAt),
                    productClosedAt = listOfNotNull(p.closedAt),
                    productImageUrls = p.images.map { it.imageUrl },
                )
                addOrMergeProduct(product, acc)
                acc
            }

        ShopPage(
            cart = cart,
            produceItems = productItems,
            cardItems = recipeCards
        )
    }
}

/**
 * Items are matched by episodeId alone. Because null equals null, all products with no episode
 * fold into a single entry. Each call scans the list from the start.
 */
internal fun addOrMergeProduct(
    newProduct: ShopItem, to: ArrayList<ShopItem>
) {
    val existIndex = to.indexOfFirst { item -> item.episodeId == newProduct.episodeId }
    if (existIndex == -1) {
        to.add(newProduct)
    } else {
        val oldProduct = to[existIndex]
        // The scalar fields keep the first product's values and only the three lists are joined.
        // For example, product A (episode e1, opened [t1], images [a]) merged with B (e1, opened
        // [t2], images [b, c]) gives A's productId with opened [t1, t2] and images [a, b, c].
        to[existIndex] = ShopItem(
            productId = oldProduct.productId,
            programId = oldProduct.programId,
            episodeId = oldProduct.episodeId,
            episodeStartsAt = oldProduct.episodeStartsAt,
            episodeEndsAt = oldProduct.episodeEndsAt,
            teacherImageUrl = oldProduct.teacherImageUrl,
            teacherName = oldProduct.teacherName,
            productOpenedAt = oldProduct.productOpenedAt + newProduct.productOpenedAt,
            productClosedAt = oldProduct.productClosedAt + newProduct.productClosedAt,
            productImageUrls = oldProduct.productImageUrls + newProduct.productImageUrls,
        )
    }
}
