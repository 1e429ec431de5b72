package app.repository

import app.analytics2.ComposeUtils.buildGlobalId
import app.live.PaymentMethod
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import shop.V3Cart

/**
 * The shop's cart, payment and order jobs through the repositories the screens' ViewModels call (EcService as
 * AppModule binds it, SpecialShopOrderDetailRepository), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EcDataRepositoryTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val ec = AppModule.ecService(graph.api, graphql)

    @After
    fun tearDown() = graph.stop()

    /** A special-shop product's detail, then added to the cart (UpdateCart), as EcProductRuleDetailViewModel does. */
    @Test
    fun productAddedToCartShowsInCart() {
        val (product, before) = await { ec.login(buildGlobalId(2, "Product")) }
        assertEquals("Miso soup recipe card" to 1, product.name to before.totalQuantity)
        val cart = await { ec.getEcPaymentToken(2, buildGlobalId(2, "Product")) } as V3Cart
        assertEquals(3, cart.totalQuantity)
        assertEquals(listOf("Dashi set", "Miso soup recipe card"), await { ec.getCartDetail() }.cart!!.ecOrders.map { it.ecProduct!!.name })
    }

    /** Paying the cart by the chosen method empties it; paying again is refused. */
    @Test
    fun paymentEmptiesCartAndCannotBeRepeated() {
        await { ec.postEcPayment(1, PaymentMethod.CVS_BANK_PAYMENT) }
        assertTrue(await { ec.getCart() }.ecOrders.isEmpty())
        assertEquals(422, assertThrows(HttpException::class.java) { await { ec.postEcPayment(1, PaymentMethod.CREDIT_CARD) } }.code())
    }

    /** The special-shop order shows the shipping address registered for it, and its payment page's URL. */
    @Test
    fun orderDetailShowsRegisteredAddressAndPaymentUrl() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        await { ec.updateAddress(1, "1000001", "Tokyo", "Chiyoda-ku", "Chiyoda 1-1", "", "Aiko", "Sato", "0312345678") }
        val orders = SpecialShopOrderDetailRepository(graphql)
        val detail = await { orders.fetchSpecialShopOrderDetail(1) }
        assertEquals("Sato Aiko", detail.shippingAddress.name)
        assertEquals("Dashi set", detail.orderItems.single().name)
        assertEquals(PaymentMethod.CREDIT_CARD, detail.paymentMethod)
        assertEquals(graph.backend.baseUrl + "web/payments/SpecialShopOrder-1", await { orders.getPaymentUrl(1) }.url)
    }
}
