package app.playback

import gf.P_2

/**
 * Window indices here refer to the same windows as EpisodePlaybackState.windowIndex.
 */
interface EpisodePlaybackListener {
  fun onPlaybackStateChanged(state: EpisodePlaybackState)
  fun seekToWindow(index: Int)
  fun getWindowContent(index: Int): P_2<*>
}
