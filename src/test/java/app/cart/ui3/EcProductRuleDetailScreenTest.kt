/*
 * Shows EcProductRuleDetailScreen.Content for product rule 1, with a view model over the EC
 * service built on BackendGraph and a router whose routes do nothing. It loads the detail and
 * idles the main looper until the state is Loaded. It then clicks the cart button and waits for
 * the view model's cart total to change. Finally it reads the cart back from the service.
 */
package app.cart.ui3

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.binding2.CardItemBinding
import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The special-shop product screen shows the product, and its cart button puts one more in the cart. */
@RunWith(RobolectricTestRunner::class)
class EcProductRuleDetailScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun addToCartPutsTheProductInTheCart() {
        val ec = AppModule.ecService(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)))
        val viewModel = EcProductRuleDetailViewModel(ec)
        val router = object : EcProductRuleDetailScreen.EcProductRuleDetailRouter {
            override fun navigateToCart() = Unit
            override fun navigateToTermsOfSpecialShopWebPage() = Unit
            override fun navigateToSctWebPage() = Unit
            override fun popBackStack() = Unit
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Inflates the view binding that Content receives as its cart button.
        val cartButton = CardItemBinding.inflate(LayoutInflater.from(activity))
        activity.setContent { EcProductRuleDetailScreen.Content(viewModel, router, 1, cartButton) }
        viewModel.getEcProductRuleDetail(1)
        // Idles the main looper every 5 ms until done holds or ten seconds pass. It then returns
        // without failing, so the assertions that follow report a timeout.
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        }
        idleUntil { viewModel.getUiState.screenState == ScreenState.Loaded }
        compose.waitForIdle()
        compose.onNodeWithText("Enough for 10 soups.").assertExists()
        compose.onNodeWithText("カートに入れる").performScrollTo().performClick()
        // A total of 2 after one click means the backend cart already held one of this product.
        idleUntil { viewModel.getUiState.v3Cart?.totalQuantity == 2 }
        // Reads the cart again straight from the EC service, so the backend's total is checked,
        // not only the UI state.
        assertEquals(2, await { ec.getCart() }.totalQuantity)
    }
}
