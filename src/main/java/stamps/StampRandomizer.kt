/*
 * Hands each stamp request to one randomly chosen idle stamp view, which then shows it on its own
 * executor. If every view is busy, the request is dropped.
 */
package stamps

import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView
import java.util.Random

class StampRandomizer(private val stamps: List<StampView>) {
    private val random = Random()

    @Synchronized
    fun sendRandomStamp(resId: String) {
        // Only stamps that are neither sending nor animating can take a new one
        val validStamps = stamps.filter { !it.loading.get() && !it.isAnimating }
        if (validStamps.isEmpty()) return

        val index = random.nextInt(validStamps.size)
        val stamp = validStamps[index]
        // The view is checked again, and compareAndSet claims it, so a view that became busy after
        // filtering is not given a second stamp.
        if (!stamp.isAnimating && stamp.loading.compareAndSet(false, true)) {
            stamp.executor.submit(Runnable { stamp.showStamp(resId) })
        }
    }
}
