/*
 * Times how long a lifecycle owner stays started and passes the elapsed milliseconds to the
 * callback. As an observer, start runs on ON_START and stop on ON_STOP, and the two share
 * startTime; a stop with no pending start reports nothing.
 */
package app.analytics2

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class ScreenStayTimer(
    private val callback: (Int) -> Unit,
    private val logPrefix: String,
) : LifecycleObserver {
    private var startTime: Long? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        if (startTime != null) {
            Timber
                .i("[$logPrefix] start requested but last startTime is left. Override it.")
        }
        // elapsedRealtime counts from boot and ignores wall-clock changes, so the duration is not
        // skewed by clock adjustments.
        startTime = SystemClock.elapsedRealtime()
        Timber.d("[$logPrefix] screen stay timer is started.")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        startTime?.let { startTime ->
            val duration = SystemClock.elapsedRealtime() - startTime
            callback(duration.toInt())
            // Clearing the start makes a repeated stop a no-op instead of reporting twice.
            this.startTime = null
            Timber.d(
                "[$logPrefix] screen stay duration is calculated. duration=$duration"
            )
        } ?: Timber.i(
            "[$logPrefix] try to stop timer but startTime is null. Do nothing."
        )
    }
}
