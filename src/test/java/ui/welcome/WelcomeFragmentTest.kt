/*
 * Starts LoginActivity with FirebaseAuth signed out, and finds the button text by walking the view
 * tree into the unmerged semantics of each Compose root. It runs the OnClick of the nearest
 * ancestor that has one. It then idles until an activity start is recorded, and checks that
 * Firebase now has a user and that the started activity is SplashActivity.
 */
package ui.welcome

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The login flow host opens the welcome screen; starting without an account signs in anonymously and goes on through the splash. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    /**
     * Depth-first search. A Compose root (ViewRootForTest) is searched through its semantics
     * first, then any ViewGroup's children in order; the first match wins, and null means none was
     * found.
     */
    private fun find(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Matches only a node whose own Text list holds exactly [text]. In the unmerged tree the
        // text sits on the child node, not on the clickable node around it.
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    @Test
    fun startWithoutAccountSignsInAnonymouslyAndGoesOnToTheSplash() {
        // the loading overlay's progress indicator animates forever: frames only as the clock moves on
        ShadowChoreographer.setPaused(true)
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val skip = find(activity.window.decorView, "登録せずにはじめる")!!
        // the text sits inside its button, which holds the click
        val button = generateSequence(skip) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val deadline = System.currentTimeMillis() + 10_000
        // Sign-in completes asynchronously, so the loop moves the main-looper clock by 10 ms and
        // sleeps 5 ms until ShadowApplication records a started activity or 10 s pass.
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }

        assertNotNull(FirebaseAuth.getInstance().currentUser)
        val next = app.nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Signs out again so the next test that uses FirebaseAuth's shared instance starts without
        // this user.
        FirebaseAuth.getInstance().signOut()
    }
}
