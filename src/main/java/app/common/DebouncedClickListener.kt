/*
 * Wraps a click listener so that clicks within 700 ms of the last forwarded click are dropped.
 */
package app.common

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val clickListener: View.OnClickListener,
) : View.OnClickListener {

    private var lastClickTime: Long = 0
    private val debounceIntervalMs: Int = 700

    override fun onClick(v: View) {
        // Dropped clicks leave lastClickTime unchanged: clicks at 10000, 10500 and 10800 ms
        // forward the first and third.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMs) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        clickListener.onClick(v)
    }
}
