package com.torvera.android.torvera_tv.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.stubs.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit

/**
 * The README's start command: `mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the backend stand-in and points the app at it (EndpointResolver's base-URL setting), then the
 * application and the launcher activity that the manifest names, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {

    @Test
    fun start() {
        val backend = BackendStub.start()
        System.setProperty(EndpointResolver.BASE_URL_PROPERTY, backend.baseUrl)
        println("backend stand-in: ${backend.baseUrl}")
        try {
            show()
        } finally {
            backend.stop()
            System.clearProperty(EndpointResolver.BASE_URL_PROPERTY)
        }
    }

    private fun show() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        println("launcher: $launcher")
        val type = try {
            Class.forName(launcher).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("the launcher activity is not in the build yet"); return
        }
        // The splash's progress indicator animates forever: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        var intent: Intent? = launch
        var cls: Class<out Activity> = type
        // The launcher routes on by itself (splash -> welcome or main): follow it, a few screens at most.
        repeat(3) {
            val shown = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            println("screen: ${shown.javaClass.name}${if (shown.isFinishing) " (finished, routed on)" else ""}")
            dump(shown.window.decorView, 1)
            intent = Shadows.shadowOf(app).nextStartedActivity ?: return
            cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        }
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + view.text)
        if (view is ViewRootForTest) dump(view.semanticsOwner.unmergedRootSemanticsNode, depth)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    /** What a Compose screen shows: the texts of its semantics tree, buttons marked. */
    private fun dump(node: SemanticsNode, depth: Int) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        val button = node.config.getOrNull(SemanticsProperties.Role) == Role.Button || node.config.contains(SemanticsActions.OnClick)
        if (!text.isNullOrBlank()) println("  ".repeat(depth) + if (button) "[$text]" else text)
        node.children.forEach { dump(it, depth + 1) }
    }
}
