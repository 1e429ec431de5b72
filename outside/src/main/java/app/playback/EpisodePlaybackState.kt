package app.playback

/**
 * Position is given both within the window at windowIndex and as an absolute position.
 */
data class EpisodePlaybackState(
  val id: Int,
  val windowIndex: Int,
  val windowPosition: Long,
  val absolutePosition: Long,
  val totalDuration: Long
)
