/*
 * View kinds with their string values; the empty companion can host extensions.
 */
package app.live

enum class LiveViewType(val value: String) {
    MAIN("main"),
    STUDIO_VIEW("studio-view"),
    UNKNOWN("unknown");

    companion object
}
