package app.live

/**
 * 状態。
 *
 * 状態を表す Kotlin enum class。
 */
enum class EventStatus(val status: String) {
    PREPARING("preparing"),
    OPENED("opened"),
    CLOSED("closed"),
    UNKNOWN("unknown");

    /**
     * An empty companion, so extension functions can be declared on EventStatus.Companion.
     */
    companion object
}
