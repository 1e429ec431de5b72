/*
 * Formats an Int as a short number with a power-of-thousand suffix and at most one decimal.
 */
package app.ui

import java.text.DecimalFormat
import kotlin.math.pow

internal fun Int.formatAbbreviated(): String {
    val suffixes = listOf("K", "M", "G", "T", "P", "E")
    val num = this.toDouble()
    // Keeps the largest suffix whose scaled value is at least 1. So 1500 gives 1.5K, 999 stays
    // 999, and negative numbers never get a suffix.
    val result = suffixes.withIndex()
        .fold(AbbreviatedNumber(num, "")) { it, (index, suffix) ->
            val value = num / 10.0.pow((index + 1) * 3)
            if (value >= 1.0) AbbreviatedNumber(value, suffix) else it
        }
    return StringBuilder(DecimalFormat("#.#").format(result.value)).apply {
        append(result.suffix)
    }.toString()
}

private data class AbbreviatedNumber(
    val value: Double,
    val suffix: String
)
