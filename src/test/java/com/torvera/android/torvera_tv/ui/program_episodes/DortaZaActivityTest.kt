package com.torvera.android.torvera_tv.ui.program_episodes

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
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

/** A program's episode list screen pages its archived episodes from the backend; a tapped one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class DortaZaActivityTest {
    // The list's refresh spinner animates without end: frames come only as the tests move the clock (see SplashActivityTest).
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun listsTheProgramsEpisodesAndOpensTheTappedOne() {
        val params = NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false)
        val intent = Intent(graph.context, DortaZaActivity::class.java).putExtra("KEY_ARGUMENTS", params)
        val activity = Robolectric.buildActivity(DortaZaActivity::class.java, intent).setup().get()

        val row = waitForText(activity.window.decorView, "Miso soup basics")
        row.performClickOnRow()

        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(EpisodeDetailActivity::class.java.name, started.component!!.className)
        assertEquals(
            NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(3, "Episode")),
            started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"),
        )
    }
}

/** Runs the main looper until a view showing [text] is in [root]'s tree. */
internal fun waitForText(root: View, text: String): TextView {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        findText(root, text)?.let { return it }
        check(System.currentTimeMillis() < deadline) { "\"$text\" not shown" }
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}

private fun findText(view: View, text: String): TextView? = when {
    view is TextView && view.isShown && view.text?.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** Clicks the nearest clickable view around [this] (the list row it sits in). */
internal fun View.performClickOnRow() {
    // The app's debounced click listeners drop clicks within 700 ms of clock start; move the clock on first.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    var view: View? = this
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "no clickable row" }.performClick()
    ShadowLooper.idleMainLooper()
}
