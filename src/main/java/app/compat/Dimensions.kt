package app.compat

import android.content.Context
import app.analytics2.AppUtils

/** [value] dp in pixels on this context's display (the home lists call it). */
fun Context.dpToPx(value: Float): Float = AppUtils.dpToPx(this, value)
