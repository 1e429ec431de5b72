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

/** F12: the router opens a live-cafe reservation's detail, which shows the reservation, its guests, items and total. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun reservationDetailShowsTheReservation() {
        ShadowChoreographer.setPaused(true) // the host's loading animation never ends
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val destination = ActivityRouter(activity).resolve(NavigationParams.LiveCafePurchaseHistoryDetailParams("LiveCafeOrder-1")) {}
        ContextUtils.navigator(activity).navigate(destination)
        assertTrue(ScreenText.all(activity).toString(), ScreenText.idleUntil { ScreenText.find(activity, "予約番号：LC-0001") != null })
        listOf("Osechi live cafe", "2人", "Cafe seat", "数量：2", "4,000円(税込)").forEach { text ->
            assertTrue(text + " in " + ScreenText.all(activity), ScreenText.find(activity, text) != null)
        }
    }
}
