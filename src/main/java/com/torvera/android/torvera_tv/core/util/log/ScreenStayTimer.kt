/*
 * Measures how long a lifecycle stays between ON_START and ON_STOP using elapsedRealtime, and
 * passes that duration in milliseconds to the callback.
 */
package com.torvera.android.torvera_tv.core.util.log

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

/**
 * This LifecycleObserver supports to measure duration between ON_START and ON_STOP
 */
class ScreenStayTimer(private val callback: (Int) -> Unit, private val logPrefix: String) :
    LifecycleObserver {

    private var startTime: Long? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        // A second start without a stop replaces the earlier time, so only the latest start is
        // measured.
        if (startTime != null) {
            Timber.w("[$logPrefix] start requested but last startTime is left. Override it.")
        }
        startTime = SystemClock.elapsedRealtime()
        Timber.d("[$logPrefix] screen stay timer is started.")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        startTime?.let {
            // For example, a start at 1000 ms and a stop at 4500 ms give 3500 to the callback.
            // Clearing startTime afterward means a repeated stop only logs a warning.
            val duration = SystemClock.elapsedRealtime() - it
            callback.invoke(duration.toInt())
            startTime = null
            Timber.d("[$logPrefix] screen stay duration is calculated. duration=$duration")
        } ?: Timber.w("[$logPrefix] try to stop timer but startTime is null. Do nothing.")
    }
}
