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
import org.robolectric.shadows.ShadowLooper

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
        val controller = Robolectric.buildActivity(type, launch).setup()
        ShadowLooper.idleMainLooper()
        val shown = controller.get()
        println("screen: ${shown.javaClass.name}")
        dump(shown.window.decorView, 0)
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
