/*
 * Zero-pads an integer string to at least two digits, so "5" becomes "05"; non-numeric input
 * throws.
 */
package app.common

import java.util.Locale

object TwoDigitFormatter : (String) -> String {
    override fun invoke(str: String): String {
        return "%02d".format(Locale.getDefault(), str.toInt())
    }
}
