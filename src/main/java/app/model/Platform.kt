/*
 * Defines the GraphQL enum of client platforms, with rawValue matching each constant name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * Platform
 */
public enum class Platform(public val rawValue: String) {
    /**
     * Android
     */
    ANDROID("ANDROID"),

    /**
     * iOS
     */
    IOS("IOS"),

    /**
     * Not among the EnumType values.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("Platform", listOf("ANDROID", "IOS"))
    }
}
