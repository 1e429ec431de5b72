/*
 * Drives LoginActivity and the menu tab's link-account row through Compose semantics, without a
 * compose rule. find walks the Android view tree, enters each Compose root's unmerged semantics
 * tree, and returns the first node whose text matches. waitFor repeats that search while advancing
 * the main looper. click climbs to the nearest ancestor with an OnClick action and invokes it. The
 * tests then check which activity was started for a result, or that the backend recorded one
 * account merge.
 */
package app.di.fragment

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.Preference
import app.shop.ScreenText
import com.facebook.FacebookActivity
import com.google.gson.JsonArray
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.menu.openMenuTab
import com.facebook.internal.FacebookInitProvider
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.feature.login.twitter_login.TwitterLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The welcome screen's login opens the choice of login methods; Facebook starts the SDK's login activity (no real sign-in), Twitter the app's Twitter sign-in. */
@RunWith(RobolectricTestRunner::class)
class SelectLoginFragmentTest {

    /**
     * Searches depth first: a Compose root's semantics come before the view's children, and
     * children are searched in index order. Returns null if nothing matches.
     */
    private fun find(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Matches when any of the node's text entries equals the text exactly, so a label that is only
     * part of a longer text is not found.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    /**
     * Advances the main looper in 10 ms steps until the text appears or ten seconds pass. It
     * returns null on timeout, and callers turn that into a failure with !! or assertNotNull.
     */
    private fun View.waitFor(text: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 10_000
        var node = find(this, text)
        while (node == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            node = find(this, text)
        }
        return node
    }

    // the text sits inside its button, which holds the click
    private fun SemanticsNode.click() =
        generateSequence(this) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun loginOpensTheMethodsAndFacebookAndTwitterStartTheirSignIn() {
        // the loading overlay's progress indicator animates forever: frames only as the clock moves on
        ShadowChoreographer.setPaused(true)
        // the platform creates the manifest's providers at process start (Robolectric does not): the SDK's own initializer
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.window.decorView
        root.waitFor("ログイン")!!.click()

        assertNotNull(root.waitFor("メールアドレスでログイン"))
        assertNotNull(root.waitFor("Twitterでログイン"))
        root.waitFor("Facebookでログイン")!!.click()
        // Lets the work started by the click run, so that the started activity is recorded.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // Fails if the Facebook click started nothing for a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        // The started intent must carry the login request bundle under this key.
        assertNotNull(started.intent.getBundleExtra("com.facebook.LoginFragment:Request"))

        // Twitter opens the app's own Twitter sign-in screen for its result
        root.waitFor("Twitterでログイン")!!.click()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The Facebook entry was already consumed above, so this reads the activity started by the
        // Twitter click.
        assertEquals(TwitterLoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    /** The menu's link-account row (for a user signed in through another service) logs in by e-mail and merges the account. */
    @Test
    fun linkAccountByEmailMergesTheAccount() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the select-login screen's SDK
            // Gives backend user 1 another identity provider, so the menu shows the link-account
            // row.
            graph.backend.node("User-1")!!.add("identityProviders", JsonArray().apply { add("APPLE") })
            // openMenuTab returns the main activity and the menu fragment whose preferences are
            // searched below.
            val (main, menu) = openMenuTab(graph)
            val row = menu.findPreference<Preference>("link_natslive_account")!!
            // The result of idleUntil is asserted, so a row that never becomes visible fails here.
            assertTrue(ScreenText.idleUntil { row.isVisible })
            row.performClick()
            val root = main.window.decorView
            root.waitFor("メールアドレスでログイン")!!.click()
            // For each field, in turn, the label's node is climbed to the ancestor that holds
            // SetText, which then receives the value.
            for ((label, text) in listOf("メールアドレス" to "aiko@example.com", "パスワード" to "cook-along-1")) {
                generateSequence(root.waitFor(label)) { it.parent }.first { it.config.contains(SemanticsActions.SetText) }
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            root.waitFor("ログイン")!!.click()
            // Passes once the backend's account_merges array holds exactly one entry. It fails if
            // the array is missing or stays at another size.
            assertTrue(ScreenText.idleUntil { graph.backend.db.getAsJsonArray("account_merges")?.size() == 1 })
        } finally {
            graph.stop()
        }
    }
}
