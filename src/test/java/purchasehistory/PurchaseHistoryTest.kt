/*
 * Checks the purchase history screen that MainActivity opens from the menu, against a
 * BackendGraph. Each test opens it through openMenuTab and the purchase_history preference, waits
 * for receipt text, and then checks which fragment fills fragment_container. The live-cafe tab's
 * page is checked through ScreenText layout and lookup instead of waitForText. The tab tests plant
 * a Timber tree around the click to catch messages tagged Puree.
 */
package purchasehistory

import android.view.View
import androidx.preference.Preference
import androidx.viewpager2.widget.ViewPager2
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.menu.openMenuTab
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import timber.log.Timber

/** The menu's purchase history lists the stand-in's EC receipts; a tapped receipt opens its detail; so does the live-cafe tab. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    /**
     * Pausing the choreographer during construction means it is already paused when openMenuTab
     * starts the activity, so frames come only when the looper's clock moves.
     */
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    /**
     * Returns the activity rather than the menu, because the tests look up fragments and views on
     * MainActivity; the !! fails the test if the menu has no purchase_history preference.
     */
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
        waitForText(main.window.decorView, "発送済み")
    }

    @Test
    fun aTappedReceiptShowsItsDetail() {
        val main = openHistory()
        waitForText(main.window.decorView, "EC-1").performClickOnRow()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PurchaseHistoryDetailFragment)
        waitForText(main.window.decorView, "Dashi set")
        waitForText(main.window.decorView, "合計 ¥2,680")
    }

    /** The live-cafe tab lists the stand-in's reservations; a tapped one opens its reservation detail. */
    @Test
    fun liveCafeTabListsTheReservationsAndOpensOne() {
        val main = openHistory()
        waitForText(main.window.decorView, "EC-1")
        // The failure message of each check is every text ScreenText finds on screen, which shows
        // what was there when the text did not appear.
        main.findViewById<View>(R.id.purchase_history_right_tab).performClick()
        assertTrue(ScreenText.all(main).toString(), shownAfterLayout(main, "Miso live cafe"))
        ScreenText.click(main, "Miso live cafe")
        assertTrue(ScreenText.all(main).toString(), shownAfterLayout(main, "2,000円(税込)"))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ReservationDetailFragment)
        assertTrue(ScreenText.find(main, "予約番号：LC-0002") != null)
    }

    /** Each tab's button logs its menu event (its click listener) and shows its page. */
    @Test
    fun theEcTabLogsItsTap() = assertTabLogs(R.id.purchase_history_left_tab, 0)

    @Test
    fun theLiveCafeTabLogsItsTap() = assertTabLogs(R.id.purchase_history_right_tab, 1)

    /**
     * Waits for the receipt list before planting the tree, so only messages logged by the tab
     * click are caught. Uprooting in finally keeps the tree from staying planted for later tests
     * even if the click throws. The pager must then show [page], 0 for the left tab and 1 for the
     * right.
     */
    private fun assertTabLogs(tab: Int, page: Int) {
        val main = openHistory()
        waitForText(main.window.decorView, "EC-1")
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "Puree") logged += message }
        }
        Timber.plant(tree)
        try {
            main.findViewById<View>(tab).performClick()
        } finally {
            Timber.uproot(tree)
        }
        // The check is a plain substring match on the JSON text, so the event must appear with
        // exactly this quoting and no space around the colon.
        assertTrue(logged.toString(), logged.any { "\"event\":\"tap_special_shop_purchase_history\"" in it })
        assertEquals(page, main.findViewById<ViewPager2>(R.id.purchase_history_pager).currentItem)
    }

    /** Lays out the pager's Compose page (ScreenText.layOut) until [text] shows. */
    private fun shownAfterLayout(main: MainActivity, text: String): Boolean = ScreenText.idleUntil {
        ScreenText.layOut(main.window.decorView)
        ScreenText.find(main, text) != null
    }
}
