package ui

import android.view.View
import app.common.DebouncedClickListener

/**
 * Written for P10 (the menu rows import it from here; app.ui.ViewBindings, P3, holds the same binding adapter):
 * sets a click listener that drops repeated taps, and null removes it.
 */
fun View.setClickListener(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(DebouncedClickListener(listener))
    } else {
        setOnClickListener(null)
    }
}
