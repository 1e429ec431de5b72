package com.torvera.android.torvera_tv.feature.login.splash

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A1, A2: the launcher starts in the Hilt graph and routes by the session. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun withoutUserRoutesToTheLoginFlowAndFinishes() {
        FirebaseAuth.getInstance().signOut()
        val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(splash.viewModel.loginRequired.value!!)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
