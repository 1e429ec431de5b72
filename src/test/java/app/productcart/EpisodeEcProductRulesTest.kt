/*
 * Drives the episode product-rules screen end to end. It signs in through BackendGraph, starts
 * LoginActivity and navigates as the live screen's shop button does, then waits for a CartFragment
 * and its EpisodeEcProductRulesViewModel to load. One click on plus must then show a cart total
 * quantity of 2, both in the ViewModel's UI state and on the backend as read through a separately
 * built EcService. ScreenText.idleUntil advances the main looper between checks, because the
 * screen's progress here comes only from looper time.
 */
package app.productcart

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ComposeUtils
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import app.screen.ScreenState
import app.shop.ScreenText
import app.shop.TerminateEcDestination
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

/** The live screen's shop button opens the episode's products; plus on a product puts one more in the cart. */
@RunWith(RobolectricTestRunner::class)
class EpisodeEcProductRulesTest {
    /**
     * The empty compose rule launches no activity of its own, so its node lookups reach the
     * Compose content inside the fragment that this test's activity shows.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun episodeProductsShowAndPlusPutsOneMoreInTheCart() {
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // As LiveActivityBinding's shop button does it.
        val params = NavigationParams.EpisodeEcProductRuleDetailParams(ComposeUtils.buildGlobalId(1, "Episode"))
        ContextUtils.navigator(activity).navigate(ActivityRouter(activity).resolve(params, TerminateEcDestination))
        // The fragment is committed through the navigator, so the test advances the looper until
        // the container holds a CartFragment. The cast below relies on this returning true.
        assertTrue(ScreenText.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CartFragment })
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CartFragment
        // Scoped to the fragment, this provider reads the fragment's own ViewModel store, so the
        // UI state checked is the screen's.
        val viewModel = ViewModelProvider(screen)[EpisodeEcProductRulesViewModel::class.java]
        assertTrue(ScreenText.idleUntil { viewModel.getUiState().screenState == ScreenState.Loaded })
        // Brings Compose up to date with the loaded state before the text lookup.
        compose.waitForIdle()
        compose.onNodeWithText("Dashi set").assertExists()

        compose.onNodeWithText("+").performClick()
        // After the single click on plus, the loop waits until the ViewModel's cart reports a
        // total quantity of 2. A timeout makes idleUntil return false and fails the assertion.
        assertTrue(ScreenText.idleUntil { viewModel.getUiState().cart?.totalQuantity == 2 })
        // This second EcService is built over the same graph's API and endpoints and reads the
        // cart from the backend. The count is therefore checked apart from the screen's state.
        val ec = AppModule.ecService(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)))
        assertEquals(2, await { ec.getCart() }.totalQuantity)
    }
}
