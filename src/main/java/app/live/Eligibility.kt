/*
 * Lists eligibility kinds, each paired with its string value, with UNKNOWN as a catch-all.
 */
package app.live

/**
 * Eligibility.
 */
enum class Eligibility(val value: String) {
    FREE("free"),
    SPECIAL_TIME("special_time"),
    SPECIAL_LIVE("special_live"),
    ONLY_GOLD_SUBSCRIBER("only_gold_subscriber"),
    UNKNOWN("unknown");

    companion object
}
