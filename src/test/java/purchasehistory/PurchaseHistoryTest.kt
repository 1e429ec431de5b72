package purchasehistory

import android.view.View
import androidx.preference.Preference
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.menu.openMenuTab
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** F10, F11 and F12: the menu's purchase history lists the stand-in's EC receipts; a tapped receipt opens its detail; so does the live-cafe tab. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    private fun openHistory(): MainActivity {
        val (main, menu) = openMenuTab(graph)
        menu.findPreference<Preference>("purchase_history")!!.performClick()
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
