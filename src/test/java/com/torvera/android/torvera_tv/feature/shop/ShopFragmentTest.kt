package com.torvera.android.torvera_tv.feature.shop

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.cart.orders.CartFragment
import app.deeplink.NavigationParams
import app.screen.ScreenState
import app.shop.ScreenText
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The main screen's shop tab shows the shop page's items as sales item cards; its cart button opens the cart, which shows its postage. */
@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    private val graph = BackendGraph()
    private val card = "2026/12/16(水) 10:00 配信分"

    @After
    fun tearDown() = graph.stop()

    /** The signed-in seed user's main screen on its shop tab, once the shop page has loaded. */
    private fun openShopTab(): Pair<MainActivity, ShopFragment> {
        ShadowChoreographer.setPaused(true) // the loading overlay animates forever
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(graph.context, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        main.binding.mNavigation.selectedItemId = R.id.shop
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val shop = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ShopFragment
        // Waits on the screen's own view model (Compose in a View hierarchy recomposes under Robolectric only as laid out).
        val viewModel = ViewModelProvider(shop)[ShopViewModel::class.java]
        assertTrue(ScreenText.idleUntil { viewModel.uiState.value.screenState == ScreenState.Loaded })
        assertEquals("Kenji Mori", viewModel.uiState.value.page!!.produceItems.first().teacherName)
        // Its rows are the sales item cards (app.sales.ui.SalesItemCard): the episode's air date over the teacher.
        val shown = ScreenText.idleUntil { ScreenText.layOut(main.window.decorView); ScreenText.find(main, card) != null }
        assertTrue(ScreenText.all(main).toString(), shown && ScreenText.find(main, "Kenji Mori") != null)
        return main to shop
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun shopTabShowsItsItemsAndItsCartButtonOpensTheCart() {
        val (main, shop) = openShopTab()
        shop.binding.executePendingBindings()
        shop.binding.rootView.performClick() // the cart button
        assertTrue(main.supportFragmentManager.fragments.toString(), ScreenText.idleUntil { main.shown() is CartFragment })
        // The cart's first row is its postage.
        val postage = ScreenText.idleUntil { ScreenText.layOut(main.window.decorView); ScreenText.find(main, "700 円") != null }
        assertTrue(ScreenText.all(main).toString(), postage && ScreenText.find(main, "送料") != null)
    }

    /** A tapped card opens its episode's program detail. */
    @Test
    fun tappedCardOpensItsProgram() {
        val (main, _) = openShopTab()
        ScreenText.click(main, card)
        assertTrue(ScreenText.idleUntil { main.shown() is app.episode.CartFragment })
        assertEquals(NavigationParams.ProgramDetailParams(1, false), main.shown()!!.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"))
    }
}
