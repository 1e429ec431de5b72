/*
 * Installs the listener behind the 700 ms debounce of DebouncedPreferenceClickListener.
 */
package app.common

import androidx.preference.Preference

fun Preference.setDebouncedClickListener(listener: Preference.OnPreferenceClickListener) {
    onPreferenceClickListener = DebouncedPreferenceClickListener(listener)
}
