/*
 * Builds ShopViewModel directly with an EcService over BackendGraph and starts both the panel load
 * and the cart load. It idles the main looper until both LiveData values arrive, then checks that
 * the header comes first, followed by the product, and that the cart quantity is 1.
 */
package app.shop

import android.os.Looper
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The special-shop panels grouped under their header, and the cart for the badge, as ShopFragment2 loads them. */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun panelsComeGroupedUnderTheirHeaderWithTheCart() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val viewModel = ShopViewModel(graph.context, AppModule.ecService(graph.api, graphql))
        // observeForever needs no lifecycle owner and keeps the items LiveData observed for the
        // whole test.
        val items = viewModel.items.also { it.observeForever {} }
        viewModel.getSpecialShopPanel(false)
        viewModel.getCart()
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until both values are present or 10 seconds have passed. Results posted to the
        // main thread are delivered only when the looper is idled.
        while ((items.value.isNullOrEmpty() || viewModel.cartData.value == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(ShopItem.Header("ec_product", "Live special"), items.value!!.first())
        assertEquals("Dashi set", (items.value!![1] as ShopItem.Product).title)
        assertEquals(1, viewModel.cartData.value!!.totalQuantity)
    }
}
