/*
 * Defines the GraphQL enum of episode screen orientations, each constant's rawValue equal to its
 * name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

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

    /**
     * Left out of the EnumType list below.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("EpisodeOrientation", listOf("LANDSCAPE", "PORTRAIT"))
    }
}
