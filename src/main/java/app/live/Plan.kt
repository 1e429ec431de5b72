package app.live

/**
 * Plan。
 *
 * 料金プランを表す Kotlin enum class。
 */
enum class Plan(val value: String) {
    FREE("free"),
    FREEMIUM("freemium"),
    GOLD_SUBSCRIPTION("gold_subscription"),
    UNKNOWN("unknown");

    /**
     * An empty companion, so extension functions can be declared on Plan.Companion.
     */
    companion object
}
