/*
 * Shares one fixture across both tests: a backend graph with the frame clock paused, a
 * `DortaZaActivity` host launched with program params, and a map that collects fragment results by
 * request key. `open` registers a result listener, swaps the page fragment into the content view
 * on the back stack, and waits for its view. `pageLoads` checks the URL the WebView was given,
 * fetches that URL itself, and plays `onPageFinished` by hand. Robolectric's WebView renders
 * nothing, so every load and error is driven through its client.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.deeplink.NavigationParams
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.URL

/**
 * The special-talk how-to-apply pages, each opened with its args by its own factory in an activity that
 * hosts toolbars: the page comes from the server; the application page goes on to the comment, whose
 * application the server lists; the about page's register button hands the choice back.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialTalkWebPagesTest {
    // The page's progress spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }
    /**
     * Field order matters: the host is built after the graph because its intent uses
     * `graph.context`.
     */
    private val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
        .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
    /**
     * A later result under the same key overwrites an earlier one.
     */
    private val results = mutableMapOf<String, Bundle>()

    @After
    fun tearDown() = graph.stop()

    private fun open(screen: Fragment, requestKey: String): View {
        // The listener is registered before the commit so a result sent while the page runs is not
        // lost. Its lifecycle owner is the host, so results arrive while the host is started.
        host.supportFragmentManager.setFragmentResultListener(requestKey, host) { key, result -> results[key] = result }
        // The page goes on the back stack, so the later assertions that the count is 0 show the
        // page popped itself.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).addToBackStack(null).commit()
        // The fragment's view exists only after the commit runs on the main looper.
        ScreenText.idleUntil { screen.view != null }
        return screen.requireView()
    }

    /** The page the screen loads is the server's; once the WebView finishes it, the progress goes. */
    private fun pageLoads(view: View) {
        val webView = view.findViewById<WebView>(R.id.special_talk_web_view)
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(graph.backend.baseUrl + "special_talk/about", url)
        // The shadow WebView loads nothing, so the URL is fetched over HTTP to prove the backend
        // really serves that page.
        assertTrue(URL(url).readText().contains("special_talk/about"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.special_talk_loading).visibility)
        // Calling the screen's own client stands in for the page finishing, which should hide the
        // spinner.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        ScreenText.idleUntil { view.findViewById<View>(R.id.special_talk_loading).visibility == View.GONE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.special_talk_loading).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.special_talk_error).visibility)
        // The host title is set from the how-to-apply string while a page is shown.
        assertEquals(host.getString(R.string.common_live_special_talk_how_to_apply), host.title)
    }

    @Test
    fun applicationPageGoesOnToTheCommentAndTheApplicationPosts() {
        // Gold is set before opening, because the application is refused for non-gold users.
        graph.backend.node("User-1")!!.addProperty("gold", true)
        val view = open(LiveSpecialTalkApplicationFragment.create("apply", 1, 7), "apply")
        pageLoads(view)

        view.findViewById<Button>(R.id.special_talk_apply).performClick()
        // Tapping apply replaces the page with the comment screen in the same container.
        ScreenText.idleUntil { host.supportFragmentManager.findFragmentById(android.R.id.content) is LiveSpecialTalkApplicationCommentFragment }
        val comment = host.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()
        comment.findViewById<EditText>(R.id.special_talk_comment).setText("Hello from Aiko")
        comment.findViewById<Button>(R.id.special_talk_apply).performClick()
        ScreenText.idleUntil { host.supportFragmentManager.fragments.any { it is DialogFragment } }
        // The confirmation dialog's `android.R.id.button1` is the positive button of an
        // `AlertDialog`.
        host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
            .findViewById<Button>(android.R.id.button1).performClick()

        // The returned Boolean shows the wait ended because the result arrived, not because it
        // timed out.
        assertTrue(ScreenText.idleUntil { results["apply"] != null })
        assertEquals(true, results["apply"]!!.getBoolean("result"))
        // After a successful application, both the page and the comment screen are gone from the
        // back stack.
        assertEquals(0, host.supportFragmentManager.backStackEntryCount)
        val users = graph.backend.db.toString()
        // The backend store's JSON dump doubles as the failure message, so a failed check shows
        // what the server holds.
        assertTrue(users, users.contains("Hello from Aiko"))
    }

    @Test
    fun aboutPageRetriesAfterAnErrorAndRegisterHandsTheChoiceBack() {
        val screen = LiveSpecialTalkAboutFragment.create(false, "about")
        val view = open(screen, "about")
        pageLoads(view)
        val webView = view.findViewById<WebView>(R.id.special_talk_web_view)
        val client = shadowOf(webView).webViewClient
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "offline", shadowOf(webView).lastLoadedUrl)
        // Finishing after an error must show the error view rather than the page.
        client.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        ScreenText.idleUntil { view.findViewById<View>(R.id.special_talk_error).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.special_talk_error).visibility)

        // Retry hides the error and shows the spinner again while the page reloads.
        view.findViewById<Button>(R.id.special_talk_retry).performClick()
        ScreenText.idleUntil { view.findViewById<View>(R.id.special_talk_error).visibility == View.GONE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.special_talk_error).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.special_talk_loading).visibility)

        // Register sends `is_show_register_gold_page` back under "about" and removes the page,
        // leaving the back stack empty.
        view.findViewById<Button>(R.id.special_talk_register).performClick()
        assertTrue(ScreenText.idleUntil { results["about"] != null })
        assertEquals(true, results["about"]!!.getBoolean("is_show_register_gold_page"))
        ScreenText.idleUntil { !screen.isAdded }
        assertEquals(0, host.supportFragmentManager.backStackEntryCount)
    }
}
