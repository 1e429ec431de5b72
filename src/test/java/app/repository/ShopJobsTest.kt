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

/** Shop jobs through the repositories and clients their screens call (AppModule's graph), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))

    @After
    fun tearDown() = graph.stop()

    /** An EC product rule's web page URL, which EcWebPageActivity opens. */
    @Test
    fun ecProductPageUrlComesFromTheBackend() {
        val url = await { AppModule.ecService(graph.api, graphql).getEcProductUrl(1) }.url
        assertEquals(graph.backend.baseUrl + "web/ec_product_rules/1", url)
    }

    /** An episode's product rules with the viewer's cart (REST episodes/{id}/ec_product_rules), as the rules screens list them. */
    @Test
    fun episodeProductRulesWithTheCart() {
        val rules = await { graph.api.getEcProductRuleList(1, 320) }
        assertEquals(listOf("Dashi set"), rules.ecProductRules.map { it.ecProduct!!.name })
        assertEquals(1, rules.cart!!.totalQuantity)
    }

    /** A live-cafe reservation's detail (LiveCafeOrderDetailQuery), as the reservation detail screen shows it. */
    @Test
    fun liveCafeReservationDetail() {
        val order = await { graphql.getLiveCafeOrderDetail(buildGlobalId(1, "LiveCafeOrder")) }!!.node!!.onLiveCafeOrder!!
        assertEquals(4000 to 2, order.totalPrice to order.participants)
        assertEquals("Cafe seat", order.orderItems.single().product.onLiveCafeProduct!!.name)
    }
}
