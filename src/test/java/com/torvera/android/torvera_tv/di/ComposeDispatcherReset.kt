package com.torvera.android.torvera_tv.di

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * For tests: Compose's UI dispatchers live once per JVM, but Robolectric gives every test a new Choreographer and
 * drops the main looper's queue at its end. A dispatcher left waiting on a dropped callback, or on the last test's
 * Choreographer, never runs again, and later ComposeView screens stop redrawing. This points them at this test's
 * Choreographer and lets them post afresh.
 */
object ComposeDispatcherReset {
    fun reset() {
        val choreographer = Choreographer.getInstance()
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) reset(context, choreographer)
    }

    private fun reset(context: CoroutineContext, choreographer: Choreographer) {
        val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
        set(AndroidUiDispatcher::class.java, dispatcher, "choreographer", choreographer)
        set(AndroidUiDispatcher::class.java, dispatcher, "scheduledTrampolineDispatch", false)
        set(AndroidUiDispatcher::class.java, dispatcher, "scheduledFrameDispatch", false)
        set(AndroidUiFrameClock::class.java, dispatcher.frameClock, "choreographer", choreographer)
    }

    private fun set(type: Class<*>, target: Any, name: String, value: Any) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
}
