/*
 * Returns the window's top inset as the status bar height, in pixels.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.WindowInsets

internal fun Activity.getStatusBarHeight(): Int {
    // API 30 and later read the system-bar inset while ignoring visibility. Older versions take
    // the top of the visible display frame.
    val rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = this.windowManager.currentWindowMetrics
        metrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            .top
    } else {
        val rectangle = Rect()
        this.window.decorView.getWindowVisibleDisplayFrame(rectangle)
        rectangle.top
    }
    return rect
}
