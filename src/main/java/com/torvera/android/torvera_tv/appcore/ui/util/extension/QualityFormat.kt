package com.torvera.android.torvera_tv.appcore.ui.util.extension

import android.content.Context
import app.live.Priority
import com.torvera.android.torvera_tv.R

/**
 * The label of a video quality (a variant stream's name) in the quality chooser.
 */
fun Priority.formatQuality(context: Context): String =
    when (this) {
        Priority.HIGHEST -> context.getString(R.string.highest)
        Priority.HIGH -> context.getString(R.string.high)
        Priority.MIDDLE -> context.getString(R.string.middle)
        Priority.LOW -> context.getString(R.string.low)
        Priority.UNKNOWN -> context.getString(R.string.unknown)
    }
