/*
 * Applies the same 700 ms debounce to preference clicks.
 */
package app.common

import android.os.SystemClock
import androidx.preference.Preference

class DebouncedPreferenceClickListener(
    private val delegate: Preference.OnPreferenceClickListener,
) : Preference.OnPreferenceClickListener {

    private var lastClickTime: Long = 0
    private val debounceIntervalMs: Int = 700

    override fun onPreferenceClick(preference: Preference): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMs) {
            // Returns true so that a swallowed click counts as handled and the preference's
            // default click handling does not run.
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return delegate.onPreferenceClick(preference)
    }
}
