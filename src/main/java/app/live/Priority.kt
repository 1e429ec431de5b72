/*
 * Enumerates priority levels with their string values and converts strings back through from.
 */
package app.live

/**
 * Priority。
 *
 * 優先度を表す Kotlin enum class。
 */
enum class Priority(val value: String) {
    LOW("low"),
    MIDDLE("middle"),
    HIGH("high"),
    HIGHEST("highest"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "High" or an empty string both give UNKNOWN.
         */
        fun from(value: String): Priority {
            return when (value) {
                LOW.value -> LOW
                MIDDLE.value -> MIDDLE
                HIGH.value -> HIGH
                HIGHEST.value -> HIGHEST
                else -> UNKNOWN
            }
        }
    }
}
