/*
 * Starts MainActivity on a tall screen against a BackendGraph, polling until the top page's entry
 * text appears in Compose semantics, then clicks it. The two find overloads walk the View tree,
 * entering each ViewRootForTest's unmerged semantics tree. The test climbs from the text node to
 * its first clickable ancestor and invokes that node's OnClick action directly. It then expects a
 * started activity whose data is the backend's lotteries page.
 */
package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen starts on the top tab, which shows the stand-in's top page; a platinum-live card opens its entry page. */
// The schedule's episode cards (app.cart.ui.ItemCard) are tall: a taller screen keeps the platinum-live section composed.
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class TopTabFragmentTest {
    /**
     * Each test gets its own graph, which is stopped after it.
     */
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    private fun find(view: View, text: String): SemanticsNode? {
        // A Compose root's semantics are searched before its child views, and the first match
        // wins.
        if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // The unmerged tree keeps texts inside a clickable card as nodes of their own; a match
        // needs one whole text entry to equal the given text.
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    @Test
    fun showsTheTopPageAndOpensAPlatinumLiveEntry() {
        // the loading overlay's progress indicator animates forever: frames only as the clock moves on
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The top page gets 30 seconds to show before the check fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (find(activity.window.decorView, "応募はこちら") == null) {
            check(System.currentTimeMillis() < deadline) { "top page not shown" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // The clock is moved on and the decor view laid out on each pass, so newly composed
            // content is placed and its semantics nodes exist.
            app.shop.ScreenText.layOut(activity.window.decorView)
            Thread.sleep(5)
        }
        val decor = activity.window.decorView
        // The schedule section's heading must be on the same page.
        check(find(decor, "ライブ配信予定") != null)
        // The walk goes up parents to the root; first() throws if no ancestor carries an OnClick.
        val card = generateSequence(find(decor, "応募はこちら")) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        // Invoking the semantics action skips touch dispatch; the !! fails if the OnClick has no
        // action.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // The expected data is the backend's base URL with the lotteries path appended directly,
        // as the other tests build their URLs.
        assertEquals(graph.backend.baseUrl + "web/live_cafe/lotteries/1", app.nextStartedActivity.dataString)
    }
}
