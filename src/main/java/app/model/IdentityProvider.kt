/*
 * Defines the GraphQL enum of sign-in identity providers, with rawValue matching each constant
 * name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * IdentityProvider
 *
 * 認証プロバイダ
 */
public enum class IdentityProvider(public val rawValue: String) {
    /**
     * Apple
     */
    APPLE("APPLE"),

    TORVERA("TORVERA"),

    /**
     * Facebook
     */
    FACEBOOK("FACEBOOK"),

    /**
     * Twitter
     */
    TWITTER("TWITTER"),

    /**
     * The only constant missing from the EnumType value list.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("IdentityProvider", listOf("APPLE", "TORVERA", "FACEBOOK", "TWITTER"))
    }
}
