/*
 * Runs polling on two java.util.Timer threads. A repeating 500 ms tick hands work to a main-looper
 * handler, and a one-shot timeout fires timeoutSignal. startPolling starts both, and any later
 * call returns at once because started stays true.
 */
package app.dordera

import android.os.Handler
import android.os.Looper
import app.common.SingleEventLiveData
import java.util.Timer
import java.util.TimerTask

internal class SpecialClipPoller {
    val handler = Handler(Looper.getMainLooper())
    private var started = false
    private var timeoutMillis = 0L
    private var tickTimer: Timer? = null
    private var timeoutTimer: Timer? = null
    private var pollStartTime =
        0L
    private var lastResetTime =
        0L

    val clipsLiveData = SingleEventLiveData<List<CommentPosted>>()
    val timeoutEvents = SingleEventLiveData<Unit>()
    val timeoutSignal = SingleEventLiveData<Unit>()

    private val pendingIds = mutableListOf<Any>()

    /**
     * Cancels the previous timeout timer before arming a new one, so at most one timeout is
     * pending. With useCustomDelay true but timeoutMillis 0, the delay is 25000 ms.
     */
    private fun scheduleTimeout(useCustomDelay: Boolean) {
        val active = timeoutTimer
        active?.cancel()
        val newTimer = Timer()
        timeoutTimer = newTimer

        // falls back to the default timeout when no custom one is set
        val delay = if (useCustomDelay && timeoutMillis > 0) {
            timeoutMillis
        } else {
            25000L
        }

        val timeoutTask = PollingTimeoutTask(this)
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    timeoutTask.run()
                } finally {
                    // Cancelling in finally ends this timer's thread after its single run, even if
                    // the task throws.
                    newTimer.cancel()
                }
            }
        }, delay)
        lastResetTime = System.currentTimeMillis()
    }

    fun startPolling(startTime: Long) {
        if (started) return
        started = true
        pollStartTime = startTime
        val activeTick = tickTimer
        activeTick?.cancel()
        val newTick = Timer()
        tickTimer = newTick
        // The first tick runs immediately, then every 500 ms on the timer thread.
        newTick.schedule(PollingTickTask(this), 0L, 500L)
        // The timeout countdown starts now and runs alongside the ticks.
        scheduleTimeout(true)
    }

}
