package com.torvera.android.torvera_tv.feature.login.splash

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import app.common.AlertDialogFragment
import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.BackendGraph
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The launcher starts in the Hilt graph and routes by the session. The splash shows an
 * indeterminate progress indicator (an infinite Compose transition): with Robolectric's default
 * choreographer every vsync is delivered at once, so the main looper would never go idle; paused, a
 * frame only comes when the clock moves on.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    /** The launcher for Aiko signed in, its clock moved on until [done] holds or 20 s have passed. */
    private fun startSignedIn(done: (SplashActivity) -> Boolean): SplashActivity {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(splash) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return splash
    }

    @Test
    fun withoutUserRoutesToTheLoginFlowAndFinishes() {
        ShadowChoreographer.setPaused(true)
        FirebaseAuth.getInstance().signOut()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(splash.viewModel.loginRequired.value!!)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserIsSignedInToTheServersAndRoutedToMain() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val splash = startSignedIn { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals("Aiko T", splash.viewModel.user.value!!.name)
            assertEquals("com.torvera.android.torvera_tv.ui.main.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        } finally {
            graph.stop()
        }
    }

    /** A signed-in user whom the servers don't know is asked for a few times more, then the launcher shows its error and stays. */
    @Test
    fun userTheServersDontKnowEndsInTheError() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            graph.backend.db.addProperty("viewer", "User-999")
            val splash = startSignedIn { it.viewModel.signInState.screenState == ScreenState.Error }
            assertEquals(ScreenState.Error, splash.viewModel.signInState.screenState)
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            graph.stop()
        }
    }

    /** While the servers are in maintenance, the launcher shows their message in the maintenance dialog and stays. */
    @Test
    fun maintenanceShowsTheServersMessage() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            graph.backend.db.addProperty("maintenance", "Back at 6:00")
            fun dialog(splash: SplashActivity) = splash.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
            val splash = startSignedIn { dialog(it) != null }
            assertEquals("Back at 6:00", dialog(splash)!!.requireArguments().getString("message"))
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            graph.stop()
        }
    }
}
