package com.torvera.android.torvera_tv.feature.shop

import androidx.core.os.bundleOf
import app.cart.orders.CartFragment
import app.deeplink.NavigationParams
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** F1: the shop tab (Hilt-injected, in a Hilt activity) shows the shop page's items; its cart button opens the cart. */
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
        assertTrue(ScreenText.all(activity).toString(), ScreenText.idleUntil { ScreenText.find(activity, "Kenji Mori") != null })

        shop.binding.executePendingBindings()
        shop.binding.rootView.performClick() // the cart button
        assertTrue(activity.supportFragmentManager.fragments.toString(), ScreenText.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CartFragment })
    }
}
