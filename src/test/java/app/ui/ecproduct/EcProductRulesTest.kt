/*
 * Runs the product-rules screen end to end: a signed-in user, a LoginActivity host, and the
 * fragment navigated to through the app's navigator. The view model is taken from that fragment so
 * uiState can be read directly. Each step waits with ScreenText.idleUntil for a uiState change,
 * then checks the compose tree. It also checks, through a separate ec service on the same graph,
 * what the server's cart holds.
 */
package app.ui.ecproduct

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.compat.ContextUtils
import app.deeplink.NavDestination
import app.deeplink.NavOptionsBuilder
import app.deeplink.NavigationParams
import app.screen.ScreenState
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The older product-rules screen, opened with its params (no router case names them), lists the episode's
 * product rules from the server with the cart; adding one puts one more in the cart, and past the product's
 * limit the server's refusal (40004) shows the cart-limit message.
 */
@RunWith(RobolectricTestRunner::class)
class EcProductRulesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun rulesShowAndAddPutsOneMoreInTheCartUpToTheLimit() {
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        // Caps the product at 2 before the screen loads; with 1 already in the cart, the first add
        // reaches 2 and the second is refused.
        graph.backend.node("SpecialShopProduct-1")!!.addProperty("maximumQuantity", 2)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = EcProductCartFragment().apply { arguments = bundleOf("KEY_ARGUMENTS" to NavigationParams.EcProductRuleParams(1)) }
        ContextUtils.navigator(activity).navigate(NavDestination.FragmentDestination(screen, NavOptionsBuilder()))
        assertTrue(ScreenText.idleUntil { screen.isResumed })
        // Reads the view model from the fragment's ViewModelStore; the waits below depend on it
        // being the instance the screen drives.
        val viewModel = ViewModelProvider(screen)[EcProductRulesViewModel::class.java]
        assertTrue(ScreenText.idleUntil { viewModel.uiState.screenState == ScreenState.Loaded })
        assertEquals(1, viewModel.uiState.cart!!.totalQuantity)
        compose.waitForIdle()
        compose.onNodeWithText("Dashi set").assertExists()

        val add = activity.getString(R.string.ec_product_add_to_cart)
        compose.onNodeWithText(add).performClick()
        assertTrue(ScreenText.idleUntil { viewModel.uiState.cart?.totalQuantity == 2 })
        // A second ec service over the same graph asks the server directly, so the cart count is
        // checked apart from the screen's own state.
        val ec = AppModule.ecService(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)))
        assertEquals(2, await { ec.getCart() }.totalQuantity)

        compose.onNodeWithText(add).performClick()
        // The second add goes past the cap of 2, and the view model turns the server's refusal
        // into the cart-limit string resource.
        assertTrue(ScreenText.idleUntil { viewModel.uiState.errorMessageResourceId != null })
        assertEquals(R.string.ec_cart_limit_alert_message, viewModel.uiState.errorMessageResourceId)
        compose.waitForIdle()
        compose.onNodeWithText(activity.getString(R.string.ec_cart_limit_alert_message)).assertExists()
        // The refused add leaves the server's cart at 2.
        assertEquals(2, await { ec.getCart() }.totalQuantity)

        // OK closes the message and keeps the rules and the cart.
        compose.onNodeWithText(activity.getString(R.string.ok)).performClick()
        assertTrue(ScreenText.idleUntil { viewModel.uiState.errorMessageResourceId == null })
        assertEquals(2, viewModel.uiState.cart!!.totalQuantity)
        compose.waitForIdle()
        compose.onNodeWithText(activity.getString(R.string.ec_cart_limit_alert_message)).assertDoesNotExist()
    }
}
