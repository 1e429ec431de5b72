/*
 * Renders CartScreen.Screen in a Robolectric ComponentActivity, with a CartViewModel backed by the
 * EC service built on BackendGraph. It loads the cart and waits for Loaded. It then clicks the
 * purchase button and checks which orders reach the navigator. The navigator records only
 * navigateToPaymentMethod calls; its other routes do nothing.
 */
package app.cart.orders

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewModelScope
import app.screen.ScreenState
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart screen shows the stand-in's cart, and purchasing goes on to the payment method with the cart's orders. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val g = BackendGraph()

    @After fun stop() = g.stop()

    @Test
    fun cartShowsItsOrderAndPurchaseOpensThePaymentMethod() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(g.endpoints, g.okHttpClient))
        val viewModel = CartViewModel(AppModule.ecService(g.api, graphql), AppModule.moshi())
        // Each entry is the id and order list passed to navigateToPaymentMethod. The test expects
        // exactly one.
        val payments = mutableListOf<Pair<Int, List<EcOrderEntity>>>()
        val router = object : CartScreen.Navigator {
            override fun terminate() = Unit
            override fun navigateToLanvaTia() = Unit
            override fun navigateToPaymentMethod(id: Int, ecOrderList: List<EcOrderEntity>) { payments += id to ecOrderList }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { CartScreen.Screen(viewModel, router) }
        // Loads the cart in the view model's own scope; its end is seen only through getState
        // below.
        viewModel.viewModelScope.launch { viewModel.getCartDetailCoroutine() }
        val end = System.currentTimeMillis() + 10_000
        // If the ten seconds run out, check throws, and its message carries the last state.
        while (viewModel.getState().screenState != ScreenState.Loaded) {
            check(System.currentTimeMillis() < end) { "still ${viewModel.getState()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        compose.waitForIdle()
        compose.onNodeWithText("Dashi set").assertExists()
        // onFirst takes the first node with this label in case it appears more than once. The node
        // is scrolled into view before the click.
        compose.onAllNodesWithText("購入手続きへ").onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        // Names are read through ecProduct!!, so an order without a product fails here.
        assertEquals(listOf("Dashi set"), payments.single().second.map { it.ecProduct!!.name })
    }
}
