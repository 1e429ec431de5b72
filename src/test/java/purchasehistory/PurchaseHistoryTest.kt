package purchasehistory

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import app.shop.ScreenText
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** F10, F11 and F12: the menu's purchase history lists the stand-in's EC receipts; a tapped receipt opens its detail; so does the live-cafe tab. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    private fun openHistory(): MainActivity {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(graph.context, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        main.binding.mNavigation.selectedItemId = R.id.menu_tab
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the rows' click debounce
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (tabs.childFragmentManager.primaryNavigationFragment as MenuFragment).findPreference<Preference>("purchase_history")!!.performClick()
        return main
    }

    @Test
    fun menuOpensTheHistoryWithTheReceipts() {
        val main = openHistory()
        waitForText(main.window.decorView, "EC-1")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PurchaseHistoryFragment)
        waitForText(main.window.decorView, "Shipped")
    }

    @Test
    fun aTappedReceiptShowsItsDetail() {
        val main = openHistory()
        waitForText(main.window.decorView, "EC-1").performClickOnRow()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PurchaseHistoryDetailFragment)
        waitForText(main.window.decorView, "Dashi set")
        waitForText(main.window.decorView, "Total ¥2,680")
    }

    /** F10 and F12: the live-cafe tab lists the stand-in's reservations; a tapped one opens its reservation detail. */
    @Test
    fun liveCafeTabListsTheReservationsAndOpensOne() {
        val main = openHistory()
        waitForText(main.window.decorView, "EC-1")
        main.findViewById<View>(R.id.purchase_history_right_tab).performClick()
        assertTrue(ScreenText.all(main).toString(), shownAfterLayout(main, "Miso live cafe"))
        ScreenText.click(main, "Miso live cafe")
        assertTrue(ScreenText.all(main).toString(), shownAfterLayout(main, "2,000円(税込)"))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ReservationDetailFragment)
        assertTrue(ScreenText.find(main, "予約番号：LC-0002") != null)
    }

    /** Lays out the pager's Compose page (ScreenText.layOut) until [text] shows. */
    private fun shownAfterLayout(main: MainActivity, text: String): Boolean = ScreenText.idleUntil {
        ScreenText.layOut(main.window.decorView)
        ScreenText.find(main, text) != null
    }
}
