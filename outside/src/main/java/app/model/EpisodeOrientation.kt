package app.model

import A3.s_2

/**
 * EpisodeOrientation
 *
 * 画面の向き
 */
public enum class EpisodeOrientation(public val rawValue: String) {
    /**
     * 横向き
     */
    LANDSCAPE("LANDSCAPE"),

    /**
     * 縦向き
     */
    PORTRAIT("PORTRAIT"),

    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * The list names every value except UNKNOWN__.
         */
        public val type: s_2 = s_2("EpisodeOrientation", listOf("LANDSCAPE", "PORTRAIT"))
    }
}
