/*
 * Timer task that signals a timeout by posting null to the poller's timeoutSignal.
 */
package app.dordera

import java.util.TimerTask

internal class PollingTimeoutTask(
    private val poller: SpecialClipPoller
) : TimerTask() {
    override fun run() {
        poller.timeoutSignal.postValue(null)
    }
}
