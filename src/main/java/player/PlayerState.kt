/*
 * Snapshot of playback position, play-when-ready flag and volume, with start defaults.
 */
package player

data class PlayerState(
    var windowIndex: Int = 0,
    var position: Long = 0,
    var whenReady: Boolean = true,
    val volume: Float = 1.0f
)
