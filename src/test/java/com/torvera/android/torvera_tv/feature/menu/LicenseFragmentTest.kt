package com.torvera.android.torvera_tv.feature.menu

import android.content.Intent
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.menu.ui.license.LicenseFragment
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The licence list, opened through the router for LicensesParams, lists each library from the licence arrays. */
@RunWith(RobolectricTestRunner::class)
class LicenseFragmentTest {
    // The host's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun licencesParamsOpenTheLicenceList() {
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.LicensesParams))

        waitForText(host.window.decorView, "Android Jetpack (AndroidX)")
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.fragment_container) is LicenseFragment)
    }
}
