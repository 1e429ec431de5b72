/*
 * Adds ShopFragment2 to a LoginActivity after signing in, then waits until its RecyclerView's
 * ShopAdapter holds two items and the ViewModel's cart is set. It reads the titles in list order
 * to check that the product sits below its section header, and it checks the cart quantity.
 */
package app.shop

import androidx.recyclerview.widget.RecyclerView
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

/** The older shop list (fragment_shop through its data binding) lists the special-shop panels by section, with the cart. */
@RunWith(RobolectricTestRunner::class)
class ShopFragment2Test {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun panelsAreListedUnderTheirSectionWithTheCart() {
        // With frame callbacks paused, endless animations cannot occupy the looper, and the test
        // moves forward only through idleUntil's looper steps.
        ShadowChoreographer.setPaused(true)
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = ShopFragment2()
        // commitNow attaches the fragment synchronously, so requireView already works on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as ShopAdapter
        assertTrue(ScreenText.idleUntil { adapter.itemCount == 2 && fragment.shopViewModel.cartData.value != null })
        // Each item is read as a Header title or else cast to Product, and any other item type
        // fails the cast.
        assertEquals(listOf("Live special", "Dashi set"), adapter.currentList.map { (it as? ShopItem.Header)?.title ?: (it as ShopItem.Product).title })
        assertEquals(1, fragment.shopViewModel.cartData.value!!.totalQuantity)
    }
}
