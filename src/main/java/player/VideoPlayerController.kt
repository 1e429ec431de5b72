/*
 * Drives a single ExoPlayer that plays one progressive media URL into a styled player view and
 * reports its state through LiveData. play() always releases any previous player before building a
 * new one, so the controller holds at most one player at a time. A nested listener turns player
 * callbacks into first-frame, end and error signals. A source error caused by falling behind a
 * live window is reported separately from other failures. Any error also releases the player, so
 * playback resumes only through another play() call.
 */
package player

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.SingleEventLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.io.IOException
import timber.log.Timber

class VideoPlayerController(
    private val context: Context
) {
    private val showBufferingMode = StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING
    /**
     * Passed to the player builder as its bandwidth meter; it wraps the default meter built for
     * this context.
     */
    val mediaSourceFactory = BitrateLimitingMeter(DefaultBandwidthMeter.Builder(context).build())

    val firstFrameRendered = SingleEventLiveData<Unit>()
    val isBehindLiveWindow = MutableLiveData(false)
    /**
     * Reset to false on each play() and set to true on errors other than falling behind the live
     * window.
     */
    val playbackError = MutableLiveData<Boolean>()
    val playbackEnded = SingleEventLiveData<Unit>()
    /** True once play() has set up a player (the top tab's preview reads it). */
    val prepared = MutableLiveData<Boolean>()

    var player: ExoPlayer? = null
        private set

    /**
     * Does nothing when no player is held, so it can be called repeatedly.
     */
    fun release() {
        player?.release()
        player = null
    }

    fun play(playerView: StyledPlayerView, url: String) {
        Timber.d("setup")

        // Frees the previous player before it is replaced; otherwise it would keep holding its
        // decoders and network resources.
        release()
        val builder = ExoPlayer.Builder(context)
        builder.setBandwidthMeter(mediaSourceFactory)
        player = builder
            .build()
            .apply {
                // HTTP through ExoPlayer's own stack (the Cronet extension is not served)
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                // DefaultDataSource handles file, asset and content URIs itself and passes http
                // and https requests to the HTTP factory.
                val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

                val mediaItem = MediaItem.fromUri(url)

                val mediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                        .createMediaSource(mediaItem)

                setMediaSource(mediaSource)
                prepare()
                val listener = PlayerEventListener(this, this@VideoPlayerController, playerView)
                addListener(listener)
            }

        playerView.setShowBuffering(showBufferingMode)
        player?.let {
            // Starts playback as soon as the player is ready, without a separate play call.
            it.playWhenReady = true
            playerView.player = it
        }
        playbackError.value = false
        prepared.value = true
    }

    private class PlayerEventListener(
        private val player: ExoPlayer,
        private val controller: VideoPlayerController,
        private val playerView: StyledPlayerView
    ) : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error)

            // Release clears the controller's player, but this listener still holds its own
            // reference to the released instance.
            controller.release()
            playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)

            // Support for live stream window adjustment
            if (error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_SOURCE) {
                var cause: Throwable? = error.cause!! as IOException
                // Walks the whole cause chain, so a BehindLiveWindowException is found at any
                // depth of wrapping.
                while (cause != null) {
                    if (cause is BehindLiveWindowException) {
                        Timber.d("Cause BehindLiveWindowException")

                        // postValue delivers on the main thread later, and returning here skips
                        // the generic playbackError flag.
                        controller.isBehindLiveWindow.postValue(true)
                        return
                    }
                    cause = cause.cause
                }
            }

            controller.playbackError.value = true
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            Timber.d("playWhenReady: ${player.playWhenReady}")
            // Codes 1 to 4 are ExoPlayer's idle, buffering, ready and ended states; only ended
            // triggers an event.
            when (playbackState) {
                1 -> Timber.d("playbackState: STATE_IDLE")
                2 -> Timber.d("playbackState: STATE_BUFFERING")
                3 -> Timber.d("playbackState: STATE_READY")
                4 -> {
                    Timber.d("playbackState: STATE_ENDED")
                    controller.playbackEnded.value = Unit
                }
                else -> Timber.d("playbackState: UNKNOWN")
            }
        }

        override fun onRenderedFirstFrame() {
            Timber.d("onRenderedFirstFrame")
            controller.firstFrameRendered.value = Unit
        }

        /**
         * Timeline changes are only logged. Other callbacks keep their no-op defaults.
         */
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            HlsPlaylistLogger.logTimelineChange(
                timeline,
                player.currentManifest,
                reason
            )
        }
    }
}
