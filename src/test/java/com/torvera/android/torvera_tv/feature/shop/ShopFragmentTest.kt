package com.torvera.android.torvera_tv.feature.shop

import androidx.core.os.bundleOf
import app.cart.orders.CartFragment
import androidx.lifecycle.ViewModelProvider
import app.deeplink.NavigationParams
import app.screen.ScreenState
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** F1: the shop tab (Hilt-injected, in a Hilt activity) shows the shop page's items as sales item cards; its cart button opens the cart. */
@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun shopTabShowsItsItemsAndItsCartButtonOpensTheCart() {
        ShadowChoreographer.setPaused(true) // the loading overlay animates forever
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val shop = ShopFragment().apply { arguments = bundleOf("KEY_ARGUMENTS" to NavigationParams.ShopParams) }
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, shop).commitNow()
        // Waits on the screen's own view model (after the first test of a run, Compose in a View hierarchy no
        // longer recomposes under Robolectric: the screen's texts are not a reliable signal).
        val viewModel = ViewModelProvider(shop)[ShopViewModel::class.java]
        assertTrue(ScreenText.idleUntil { viewModel.uiState.value.screenState == ScreenState.Loaded })
        assertEquals("Kenji Mori", viewModel.uiState.value.page!!.produceItems.first().teacherName)
        // Its rows are the sales item cards (app.sales.ui.SalesItemCard): the episode's air date over the teacher.
        val card = ScreenText.idleUntil { ScreenText.find(activity, "2026/12/16(水) 10:00 配信分") != null }
        assertTrue(ScreenText.all(activity).toString(), card && ScreenText.find(activity, "Kenji Mori") != null)

        shop.binding.executePendingBindings()
        shop.binding.rootView.performClick() // the cart button
        assertTrue(activity.supportFragmentManager.fragments.toString(), ScreenText.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CartFragment })
    }
}
