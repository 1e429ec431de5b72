/*
 * Opens LanvaTiaActivity from the menu-tab referrer for a signed-in user, waits for the plan to
 * load, presses the register button, and waits until the purchase ends with a toast. runUntil
 * idles the paused main looper in 10 ms steps with short sleeps for up to 20 seconds. It returns
 * without failing on timeout, so a hang shows up as the assertion after it failing. The last
 * checks read the latest toast text and the viewer node's gold flag on the backend.
 */
package com.torvera.android.torvera_tv.ui.register_gold

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.di.BackendGraph
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The gold registration screen loads the plan, its register button runs the purchase against the
 * unpaid Play store stand-in (the user leaves Play's purchase screen), and the screen tells so; the user
 * stays without gold.
 */
@RunWith(RobolectricTestRunner::class)
class LanvaTiaActivityTest {

    @Test
    fun registeringRunsThePurchaseAndEndsUnpaid() {
        // Paused before the graph and the activity exist, so every frame waits for the clock moves
        // made in runUntil.
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, LanvaTiaActivity::class.java)
                .putExtra("KEY_ARGUMENTS", NavigationParams.LanvaTiaParams(RegisterSubscriptionLog.Referrer.MENU_TAB))
            val screen = Robolectric.buildActivity(LanvaTiaActivity::class.java, intent).setup().get()
            fun runUntil(done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 20_000
                while (!done() && System.currentTimeMillis() < deadline) {
                    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                    Thread.sleep(5)
                }
            }
            runUntil { screen.viewModel.isLoading.value == false }
            // Flushes data binding so the button's visibility reflects the loaded state before it
            // is read.
            screen.binding.executePendingBindings()
            assertEquals(View.VISIBLE, screen.binding.registerButton.visibility)

            screen.binding.registerButton.performClick()
            // Waits for both the cleared purchase flag and an existing toast, so the toast text
            // below is not read before the toast is posted.
            runUntil { screen.viewModel.purchaseInProgress.value == false && ShadowToast.getTextOfLatestToast() != null }

            assertEquals("ゴールド会員の購入に失敗しました。\nエラーコード：LBFFE-1", ShadowToast.getTextOfLatestToast())
            val user = graph.backend.node(graph.backend.db["viewer"].asString)!!
            // A missing gold property counts as false.
            assertFalse(user["gold"]?.asBoolean ?: false)
        } finally {
            graph.stop()
        }
    }
}
