package app.compat

import android.content.Context
import app.analytics2.AppUtils

/** Written for P6 (the home lists call it; no file declared it): [value] dp in pixels on this context's display. */
fun Context.dpToPx(value: Float): Float = AppUtils.dpToPx(this, value)
