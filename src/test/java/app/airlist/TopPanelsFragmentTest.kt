package app.airlist

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The home-lists screen (TopPanelsFragment on its fragment_top_panels binding) shows the top panels from
 * the stand-in; pull-to-refresh loads them again; a tapped on-air panel opens its live screen with the click
 * listener's intent flags.
 */
@RunWith(RobolectricTestRunner::class)
class TopPanelsFragmentTest {
    // The pull-to-refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun showsThePanelsReloadsOnPullAndOpensATappedOne() {
        val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TopPanelsFragment()).commitNow()
        val root = activity.window.decorView
        waitForText(root, "Winter nabe")
        // The planning card is the last row, below the screen's end.
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitForText(root, "Fruit tart (planned)")
        list.scrollToPosition(0)

        // The on-air episode's stored title changes; a pull shows the new one.
        graph.backend.db.getAsJsonObject("nodes").getAsJsonObject("Episode-1").addProperty("title", "Winter nabe, part two")
        val refresh = list.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitForText(root, "Winter nabe, part two").performClickOnRow()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertEquals(NavigationParams.LiveParams(1), started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
    }
}
