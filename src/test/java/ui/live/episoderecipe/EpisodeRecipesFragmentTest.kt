package ui.live.episoderecipe

import android.content.Intent
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.util.log.RecipeLog
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import app.recipe.ui.RecipeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An episode's recipes screen (opened through the program's router into a screen's fragment container)
 * lists the episode's recipe cards from the backend; a tapped card opens that recipe's screen.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeRecipesFragmentTest {
    // The list's refresh spinner animates without end: frames come only as the tests move the clock (see SplashActivityTest).
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun listsTheEpisodesRecipeCardsAndOpensATappedOne() {
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Sara's Sweets", 2, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.EpisodeRecipesParams(4, RecipeLog.Referrer.LIVE)))

        waitForText(host.window.decorView, "Butter cookies")
        assertTrue(host.supportFragmentManager.findFragmentById(com.torvera.android.torvera_tv.R.id.fragment_container) is EpisodeRecipesFragment)

        waitForText(host.window.decorView, "Butter cookies").performClickOnRow()
        waitForText(host.window.decorView, "Crisp butter cookies.")
        assertTrue(host.supportFragmentManager.findFragmentById(com.torvera.android.torvera_tv.R.id.fragment_container) is RecipeFragment)
    }
}
