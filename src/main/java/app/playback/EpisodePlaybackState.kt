/*
 * Holds an id, window index, positions and total duration as plain JVM fields.
 */
package app.playback

data class EpisodePlaybackState(
  @JvmField val id: Int,
  @JvmField val windowIndex: Int,
  @JvmField val windowPosition: Long,
  @JvmField val absolutePosition: Long,
  @JvmField val totalDuration: Long
)
