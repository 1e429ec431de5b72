package com.torvera.android.torvera_tv.testing

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper

/**
 * For every test (robolectric.properties names it): Robolectric ends each test with Application.onTerminate, and
 * only then clears the main looper and the Choreographer. Compose's UI dispatcher is one per JVM: a callback of it
 * still pending at that point is dropped, and the dispatcher, believing it posted, never posts again (the next
 * test's screens never redraw). So here every window still open is closed and its compositions disposed (their
 * animations stop asking for frames), and the main looper runs until the dispatcher has nothing pending.
 */
@Implements(Application::class)
class ComposeDrainingShadowApplication : ShadowApplication() {
    @Implementation
    protected fun onTerminate() {
        // Disposed while still in a window, a composition would be created again on the next layout pass.
        val windows = WindowManagerGlobal.getInstance().windowViews.toList()
        val composeViews = windows.flatMap(::composeViews)
        windows.forEach { runCatching { WindowManagerGlobal.getInstance().removeView(it, true) } }
        composeViews.forEach { it.disposeComposition() }
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
            .map { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true } }
        repeat(100) {
            if (flags.none { it.getBoolean(dispatcher) }) return
            // What the test left running may fail now that its backend is gone: that is no concern of the next test.
            runCatching { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        }
    }

    private fun composeViews(view: View): List<AbstractComposeView> =
        listOfNotNull(view as? AbstractComposeView) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) } else emptyList()
}
