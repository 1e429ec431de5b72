package app.model

import A3.s_2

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

    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Only ANDROID and IOS are listed; UNKNOWN__ is not.
         */
        public val type: s_2 = s_2("Platform", listOf("ANDROID", "IOS"))
    }
}
