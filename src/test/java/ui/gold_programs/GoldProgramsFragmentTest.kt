/*
 * Hosts GoldProgramsFragment in DortaZaActivity, which is started with DortaZaActivityParams under
 * KEY_ARGUMENTS. The test reaches the fragment by resolving GoldProgramsParams through the host's
 * destinationFactory and navigating there. One test taps a program and checks the arguments of the
 * DortaZaFragment that replaces the list. One sets the view model's isErrorVisible and watches the
 * retry row bound through EpisodeListBinding. One points the base URL at a closed port and waits
 * for the general failure message.
 */
package ui.gold_programs

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding3.EpisodeListBinding
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import dortaza.DortaZaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The gold programs screen (the archive's "more programs" route) pages the gold archive's programs; a tapped one opens its episode list. */
@RunWith(RobolectricTestRunner::class)
class GoldProgramsFragmentTest {
    // The list's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun listsTheGoldProgramsAndOpensTheTappedOne() {
        // Every test builds this same host and then navigates. The fragment under test is never
        // the activity's first screen; it always comes through the navigator.
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.GoldProgramsParams))
        val row = waitForText(host.window.decorView, "Sara's Sweets")
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.fragment_container) is GoldProgramsFragment)
        row.performClickOnRow()

        // Navigation after the click can finish on later main-looper turns, so the loop idles 10
        // ms at a time, up to 100 times. It stops idling once DortaZaFragment fills the container,
        // and the cast below fails the test if that never happens.
        repeat(100) { if (host.supportFragmentManager.findFragmentById(R.id.fragment_container) !is DortaZaFragment) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
        val opened = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as DortaZaFragment
        // The opened screen must receive the tapped program as DortaZaParams with its title, id 2
        // and false, read back from its KEY_ARGUMENTS.
        assertEquals(NavigationParams.DortaZaParams("Sara's Sweets", 2, false), opened.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"))
    }

    /** The retry row pulled in by <include> follows the view model's error flag (the list's binding runs the row's bindings). */
    @Test
    fun includedRetryRowFollowsTheErrorFlag() {
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.GoldProgramsParams))
        waitForText(host.window.decorView, "Sara's Sweets")
        val screen = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as GoldProgramsFragment
        // getBinding returns the binding attached to the fragment's root view, and the !! fails
        // the test if there is none. retryView is the binding of the included row, and its root is
        // the view whose visibility is checked.
        val retryRow = DataBindingUtil.getBinding<EpisodeListBinding>(screen.requireView())!!.retryView.root
        assertEquals(View.GONE, retryRow.visibility)

        // ViewModelProvider with the fragment as owner returns the GoldProgramsViewModel stored
        // for that fragment. Data binding applies the change on a later frame, so the test idles
        // until the row turns visible.
        ViewModelProvider(screen)[GoldProgramsViewModel::class.java].isErrorVisible.value = true
        app.shop.ScreenText.idleUntil { retryRow.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retryRow.visibility)
    }

    /** A load that can't reach the server shows the retry row with a general failure message. */
    @Test
    fun unreachableServerShowsTheGeneralFailureMessage() {
        // The property is set before the host is built, so the first load goes to port 9 on
        // localhost. The test expects the retry message there rather than any program.
        System.setProperty(EndpointResolver.BASE_URL_PROPERTY, "http://127.0.0.1:9/") // nothing answers there
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.GoldProgramsParams))
        waitForText(host.window.decorView, "エラーが発生しました。もう一度お試しください")
    }
}
