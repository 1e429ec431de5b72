/*
 * Orientation values with their string forms, and a parser from strings.
 */
package app.live

enum class EpisodeOrientation(val value: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case, so "Portrait" gives PORTRAIT; any other text, including
         * "unknown", throws IllegalArgumentException instead of returning UNKNOWN.
         */
        fun parse(status: String): EpisodeOrientation =
            when (status.lowercase()) {
                PORTRAIT.value -> PORTRAIT
                LANDSCAPE.value -> LANDSCAPE
                else -> throw IllegalArgumentException("Unknown EpisodeOrientation: $status")
            }
    }
}
