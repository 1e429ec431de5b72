/*
 * Stamp kinds with their string values; the empty companion can host extensions.
 */
package app.live

enum class StampType(val value: String) {
    GM_STAMPS("gm_stamps"),
    CONTINUOUS_GM_STAMPS("continuous_gm_stamps"),
    UNKNOWN("unknown");

    companion object
}
