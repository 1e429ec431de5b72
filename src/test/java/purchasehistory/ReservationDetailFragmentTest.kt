/*
 * Signs a user in through the graph's users, starts LoginActivity as a host, and navigates
 * straight to the detail of reservation LiveCafeOrder-1 through ActivityRouter and the activity's
 * navigator. It then idles until both expected texts are on screen; on failure the message lists
 * every text ScreenText found.
 */
package purchasehistory

import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import app.shop.ScreenText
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

/** The router opens a live-cafe reservation's detail, which shows the stand-in's reservation. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailFragmentTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun reservationDetailShowsTheReservation() {
        // Without the pause, a view that animates without end would keep the looper busy on every
        // idle.
        ShadowChoreographer.setPaused(true) // frames come only as the test moves the clock
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The trailing lambda passed to resolve does nothing here; the test only needs the
        // destination that resolve returns.
        ContextUtils.navigator(activity).navigate(ActivityRouter(activity).resolve(NavigationParams.LiveCafePurchaseHistoryDetailParams("LiveCafeOrder-1")) {})
        val shown = listOf("Osechi live cafe", "予約番号：LC-0001")
        assertTrue(ScreenText.all(activity).toString(), ScreenText.idleUntil { shown.all { ScreenText.find(activity, it) != null } })
    }
}
