package app.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * For the shop screens' tests: the Compose node showing [text] in the activity's windows (the screens'
 * loading overlays animate forever, so the tests move the clock on instead of waiting for idle).
 */
object ScreenText {
    fun find(activity: Activity, text: String): SemanticsNode? = find(activity.window.decorView, text)

    /** The node showing [text] under [view] alone (where another window shows the same words). */
    fun find(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    /** Every text on the screen (for failure messages). */
    fun all(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> =
        (if (view is ViewRootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Moves the main looper's clock on until [done] holds ([timeoutMs] at most); returns whether it does. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return done()
    }

    /**
     * Measures and lays out the Compose roots under [view], as Compose's own test rule does: Robolectric draws no
     * frames, and a ComposeView whose size is already fixed measures new content only when drawn.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    /** Clicks the node showing [text] (or the clickable node it sits in). */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Clicks the node showing [text] under [view] (or the clickable node it sits in). */
    fun click(view: View, text: String) {
        val node = find(view, text) ?: error("no \"$text\" on the screen")
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
