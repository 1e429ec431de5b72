package com.torvera.android.torvera_tv.exoplayer

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import app.common.SingleEventLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The episode digests' one player (EpisodeDigestsActivity): [bind] shows a digest's stream in a page's view and
 * starts it; [playbackEnded] fires when a digest has played to its end; [release] frees the player, and the next
 * [bind] makes a new one. The volume setting outlives the player.
 */
class DigestPlayer(private val context: Context) {
    private var player: ExoPlayer? = null
    private var volumeOn = true
    private val ended = SingleEventLiveData<Unit>()

    val playbackEnded: LiveData<Unit> get() = ended

    val currentPosition: Long get() = player?.currentPosition ?: 0L

    fun bind(playerView: PlayerView, videoUrl: String, description: String, thumbnail: String) {
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) ended.value = Unit
                }
            })
            player = it
        }
        exoPlayer.volume = if (volumeOn) 1f else 0f
        playerView.player = exoPlayer
        val metadata = MediaMetadata.Builder().setTitle(description).setArtworkUri(Uri.parse(thumbnail)).build()
        exoPlayer.setMediaItem(MediaItem.Builder().setUri(videoUrl).setMediaMetadata(metadata).build())
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun setVolumeOn(on: Boolean) {
        volumeOn = on
        player?.volume = if (on) 1f else 0f
    }

    fun release() {
        player?.release()
        player = null
    }
}
