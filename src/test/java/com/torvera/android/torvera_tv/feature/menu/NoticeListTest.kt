package com.torvera.android.torvera_tv.feature.menu

import android.content.Intent
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.webpage.WebPageFragment
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * G5 and G10: the notice list (opened through the router, as the menu's notice row opens it, into a screen's
 * fragment container) pages the server's notices; a tapped notice opens its page in the in-app web page screen.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    // The host's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun noticesAreListedAndATappedOneOpensItsPage() {
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.NoticeParams))

        waitForText(host.window.decorView, "Maintenance on December 20")
        waitForText(host.window.decorView, "New winter programs").performClickOnRow()

        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebPageFragment
        assertEquals(
            NavigationParams.WebPageParams("https://streaming.example/notices/2", "New winter programs", ScreenStayLog.View.NOTICE),
            page.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"),
        )
    }
}
