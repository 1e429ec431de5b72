package com.torvera.android.torvera_tv.feature.menu

import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import app.deeplink.NavigationParams
import app.ui.fragment.NoticeListFragment
import app.webpage.WebPageFragment
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The menu tab's notice row opens the notice list above the main screen's tabs; it pages the server's
 * notices, a tapped notice opens its page in the in-app web page screen, and back returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    // The host's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun noticesAreListedAndATappedOneOpensItsPage() {
        val (main, menu) = openMenuTab(graph)
        // the notice row's tap (the row lies below the test screen's fold)
        menu.findPreference<Preference>("notice_list")!!.performClick()

        waitForText(main.window.decorView, "Maintenance on December 20")
        waitForText(main.window.decorView, "New winter programs").performClickOnRow()

        val page = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebPageFragment
        assertEquals(
            NavigationParams.WebPageParams(graph.endpoints.webPageBaseUrl() + "/notices/2", "New winter programs", ScreenStayLog.View.NOTICE),
            page.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"),
        )
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val list = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NoticeListFragment
        assertTrue(list.requireView().background != null) // it covers the tab beneath
        assertEquals(R.id.menu_tab, (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id)
    }
}
