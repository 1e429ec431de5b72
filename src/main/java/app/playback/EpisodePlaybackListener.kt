/*
 * Receives playback state changes, seeks to a window index, and streams the states of one window.
 */
package app.playback

import kotlinx.coroutines.flow.Flow

interface EpisodePlaybackListener {
  fun onPlaybackStateChanged(state: EpisodePlaybackState)
  fun seekToWindow(index: Int)
  fun getWindowContent(index: Int): Flow<List<EpisodePlaybackState>>
}
