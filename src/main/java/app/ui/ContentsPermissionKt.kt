/*
 * Maps a plan to its localized permission label. Any plan other than gold subscription or freemium
 * yields an empty string.
 */
package app.ui

import android.content.Context
import com.torvera.android.torvera_tv.R
import app.live.Plan

internal fun Plan.getPermissionLabel(context: Context): String {
    return when (this) {
        Plan.GOLD_SUBSCRIPTION -> context.getString(R.string.subscription_permission_gold)
        Plan.FREEMIUM -> context.getString(R.string.subscription_permission_freemium)
        else -> ""
    }
}
