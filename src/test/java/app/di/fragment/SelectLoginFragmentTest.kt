package app.di.fragment

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.torvera.android.torvera_tv.feature.login.LoginActivity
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

/** B2: the welcome screen's login opens the choice of login methods; Facebook starts the SDK's login activity (no real sign-in). */
@RunWith(RobolectricTestRunner::class)
class SelectLoginFragmentTest {

    private fun find(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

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
    fun loginOpensTheMethodsAndFacebookStartsItsLoginActivity() {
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
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        assertNotNull(started.intent.getBundleExtra("com.facebook.LoginFragment:Request"))
    }
}
