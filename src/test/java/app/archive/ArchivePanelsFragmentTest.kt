package app.archive

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.binding3.ScreenBaseBinding
import app.deeplink.NavigationParams
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The archive tab shows the archive's panels (banners, digests, ended and free episodes, gold programs); a tapped episode opens its detail. */
@RunWith(RobolectricTestRunner::class)
class ArchivePanelsFragmentTest {
    // The main screen's loading overlay animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    /** Signs the seed user in and opens the main screen on its archive tab. */
    private fun openArchiveTab(): MainActivity {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        main.binding.mNavigation.selectedItemId = R.id.archive_panels
        return main
    }

    @Test
    fun showsTheArchivePanelsAndOpensATappedEpisode() {
        val main = openArchiveTab()

        waitForText(main.window.decorView, "Chocolate cake").performClickOnRow()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(EpisodeDetailActivity::class.java.name, started.component!!.className)
        assertEquals(NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(4, "Episode")),
            started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
    }

    /** The "more" button under the gold programs shows its label. */
    @Test
    fun moreButtonShowsItsLabel() {
        val main = openArchiveTab()
        waitForText(main.window.decorView, "Chocolate cake")
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val list = DataBindingUtil.getBinding<ScreenBaseBinding>(tabs.childFragmentManager.primaryNavigationFragment!!.requireView())!!.panelsView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitForText(list, "もっと見る")
    }
}
