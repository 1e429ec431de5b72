/*
 * Builds the shop repository over BackendGraph's GraphQL client and checks how the shop page
 * divides product images between produce items and card items. It then creates a special-shop
 * order and reads the page again, to see the cart totals change.
 */
package app.repository

import app.analytics2.ComposeUtils.buildGlobalId
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop page as AppModule's repository builds it from the stand-in, and a cart change read back. */
@RunWith(RobolectricTestRunner::class)
class ShopDataRepositoryTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val repository = AppModule.shopRepository(graphql)

    @After
    fun tearDown() = graph.stop()

    @Test
    fun shopPageGroupsProductsByEpisodeAndShowsTheCartAsChanged() {
        val page = await { repository.fetchShopPage() }
        assertEquals(1, page.cart!!.totalQuantity)
        // substringAfter drops everything up to images/, so only the relative image paths are
        // compared.
        assertEquals(listOf("products/1.jpg", "products/3.jpg"), page.produceItems.map { it.productImageUrls.single().substringAfter("images/") })
        assertEquals(listOf("products/2.jpg"), page.cardItems.flatMap { it.productImageUrls }.map { it.substringAfter("images/") })

        await { graphql.createSpecialShopOrder(2, buildGlobalId(1, "SpecialShopProduct")) }
        val after = await { repository.fetchShopPage() }
        assertEquals(3, after.cart!!.totalQuantity)
        // The quantity moves from 1 to 3 after the order for 2, and the expected price works out
        // to 1980 * 3 + 700 = 6640.
        assertEquals(1980 * 3 + 700, after.cart!!.totalPrice)
    }
}
