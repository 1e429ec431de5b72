/*
 * Maps each quality priority to its localized label. The when has no else branch, so the compiler
 * requires every Priority value to be covered.
 */
package app.ui

import android.content.Context
import com.torvera.android.torvera_tv.R
import app.live.Priority

internal fun Priority.getQualityLabel(
    context: Context
): String {
    return when (this) {
        Priority.HIGHEST -> context.getString(R.string.highest)
        Priority.HIGH -> context.getString(R.string.high)
        Priority.MIDDLE -> context.getString(R.string.middle)
        Priority.LOW -> context.getString(R.string.low)
        Priority.UNKNOWN -> context.getString(R.string.unknown)
    }
}
