/*
 * Defines the GraphQL enum of live stream kinds, with rawValue matching each constant name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * StreamingKind
 *
 * ライブ配信の種類
 */
public enum class StreamingKind(public val rawValue: String) {
    /**
     * メイン
     */
    MAIN("MAIN"),

    STUDIO_VIEW("STUDIO_VIEW"),

    /**
     * Not an EnumType value.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("StreamingKind", listOf("MAIN", "STUDIO_VIEW"))
    }
}
