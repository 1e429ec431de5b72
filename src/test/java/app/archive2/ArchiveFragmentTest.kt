package app.archive2

import app.analytics2.ComposeUtils.buildGlobalId
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import app.episode2.EpisodeDetailFragment
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import timber.log.Timber

/**
 * The router opens the category tab for CategoryTabParams; it shows the stand-in's sections for the
 * category (a free archive's digest card, the live-cafe lottery and the shop products), and the digest card
 * leads on to its episode's detail.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveFragmentTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    /** The first category query of a fresh JVM can take longer than ScreenText's 10 s. */
    private fun idleUntil(done: () -> Boolean): Boolean = ScreenText.idleUntil(30_000, done)

    @Test
    fun showsTheCategorysSectionsAndOpensADigestsEpisode() {
        ShadowChoreographer.setPaused(true) // frames come only as the test moves the clock
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ContextUtils.navigator(activity).navigate(ActivityRouter(activity).resolve(NavigationParams.CategoryTabParams(buildGlobalId(1, "Category"))) {})
        val shown = listOf("12/09 配信", "プラチナライブ", "Dashi set", "Miso soup recipe card")
        assertTrue(ScreenText.all(activity).toString(), idleUntil { shown.all { ScreenText.find(activity, it) != null } })

        ScreenText.click(activity, "12/09 配信")
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is EpisodeDetailFragment })
        val detail = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertEquals(NavigationParams.EpisodeDetailParams(buildGlobalId(3, "Episode")),
            detail.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"))
    }

    /** A planned program's row logs the category tab's program tap (CategoryTabClickHandler), then opens the program. */
    @Test
    fun aPlannedProgramsTapIsLoggedAndOpensTheProgram() {
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "Puree") logged += message }
        }
        Timber.plant(tree)
        try {
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            ContextUtils.navigator(activity).navigate(ActivityRouter(activity).resolve(NavigationParams.CategoryTabParams(buildGlobalId(2, "Category"))) {})
            assertTrue(ScreenText.all(activity).toString(), idleUntil { ScreenText.find(activity, "Vote for the fruit!") != null })

            ScreenText.click(activity, "Vote for the fruit!") // the planned program's badge
            assertTrue(logged.toString(), logged.any { "\"tab\":\"category_tab\"" in it && "\"action\":\"tap_program\"" in it })
            assertTrue(idleUntil {
                activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.arguments
                    ?.getParcelable<NavigationParams>("KEY_ARGUMENTS") == NavigationParams.ProgramDetailParams(2, true)
            })
        } finally {
            Timber.uproot(tree)
        }
    }
}
