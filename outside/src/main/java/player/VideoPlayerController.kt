package player

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.SingleEventLiveData
import com.google.android.exoplayer2.E_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.F_2
import com.google.android.exoplayer2.ext.cronet.CronetDataSource
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.x_2
import java.io.IOException
import java.util.concurrent.Executors
import n9.w_2
import p9.m_2

/**
 * Owns at most one player at a time and reports playback through LiveData: first frame, falling
 * behind the live window, errors, and reaching the end.
 */
class VideoPlayerController(
    private val context: Context
) {
    private val showBufferingMode = StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING
    private val mediaSourceFactory = BitrateLimitingMeter(p9.k_2.a_2(context).a())

    val firstFrameRendered = SingleEventLiveData<Unit>()
    val isBehindLiveWindow = MutableLiveData(false)
    val playbackError = MutableLiveData<Boolean>()
    val playbackEnded = SingleEventLiveData<Unit>()

    var player: k_2? = null
        private set

    /**
     * Releases the player and clears the reference, so a later play() builds a fresh one. Does
     * nothing when no player exists.
     */
    fun release() {
        player?.n0()
        player = null
    }

    /**
     * Each call builds a new player for the URL and attaches it to the view. Observers get the
     * error flag reset to false only after setup has finished.
     */
    fun play(playerView: StyledPlayerView, url: String) {
        Lf.a_2.a("setup")

        val builder = j_2.b_2(context)
        C0.r_2.j(!builder.t)
        builder.g = v8.g_2(mediaSourceFactory)
        player = builder
            .a()
            .apply {
                val ds =
                    A8.c_2(context)
                val cronetDataSourceFactory = CronetDataSource.a_2(
                    ds,
                    Executors.newSingleThreadExecutor()
                )
                val dataSourceFactory = m_2(context, cronetDataSourceFactory)

                val mediaItem = com.google.android.exoplayer2.r_2.a(url)

                val mediaSource =
                    com.google.android.exoplayer2.source.d_2(dataSourceFactory, B8.h_2())
                        .a(mediaItem)

                q0(mediaSource)
                f()
                // The listener keeps the controller and view so that an error can release the
                // player and hide the buffering indicator.
                val listener = PlayerEventListener(this, this@VideoPlayerController, playerView)
                l_2.a(listener)
            }

        playerView.setShowBuffering(showBufferingMode)
        player?.let {
            it.s0(true)
            playerView.setPlayer(it)
        }
        // Clears any error from an earlier stream so observers do not see a stale failure for this
        // one.
        playbackError.j(false)
    }

    private class PlayerEventListener(
        private val player: j_2,
        private val controller: VideoPlayerController,
        private val playerView: StyledPlayerView
    ) : x_2.c_2 {

        /**
         * Releases first, so the player is already gone when observers react. If a
         * BehindLiveWindowException appears anywhere in the cause chain, only isBehindLiveWindow
         * is raised and playbackError stays untouched.
         */
        override fun C(error: ExoPlaybackException) {
            Lf.a_2.e(error)

            controller.release()
            // The buffering spinner would otherwise stay on over a released player.
            playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)

            // Support for live stream window adjustment
            if (error.c == ExoPlaybackException.TYPE_SOURCE) {
                C0.r_2.j(error.c == ExoPlaybackException.TYPE_SOURCE)
                var cause: Throwable? = error.cause!! as IOException
                // The live-window exception can be nested at any depth, so the whole cause chain
                // is walked.
                while (cause != null) {
                    if (cause is BehindLiveWindowException) {
                        Lf.a_2.a("Cause BehindLiveWindowException")

                        controller.isBehindLiveWindow.k(true)
                        return
                    }
                    cause = cause.cause
                }
            }

            controller.playbackError.j(true)
        }

        /**
         * State values 1 to 4 are logged by name. Only state 4 (ended) emits playbackEnded.
         */
        override fun M(playbackState: Int) {
            Lf.a_2.a("playWhenReady: ${(player as k_2).k()}")
            when (playbackState) {
                1 -> Lf.a_2.a("playbackState: STATE_IDLE")
                2 -> Lf.a_2.a("playbackState: STATE_BUFFERING")
                3 -> Lf.a_2.a("playbackState: STATE_READY")
                4 -> {
                    Lf.a_2.a("playbackState: STATE_ENDED")
                    controller.playbackEnded.j(null)
                }
                else -> Lf.a_2.a("playbackState: UNKNOWN")
            }
        }

        override fun c0() {
            Lf.a_2.a("onRenderedFirstFrame")
            controller.firstFrameRendered.j(null)
        }

        override fun Y(mediaPeriodId: Int, isPlaying: Boolean) {}
        override fun d0(mediaItem: com.google.android.exoplayer2.r_2?, reason: Int) {}
        /**
         * Timeline changes are only logged. Every other callback below is intentionally a no-op.
         */
        override fun K(timeline: E_2, reason: Int) {
            HlsPlaylistLogger.logTimelineChange(
                timeline,
                (player as com.google.android.exoplayer2.d_2).b(),
                reason
            )
        }
        override fun E(isLoading: Boolean) {}
        override fun Q(
            reason: Int,
            oldPosition: x_2.d_2,
            newPosition: x_2.d_2
        ) {

        }

        override fun T(isPlaying: Boolean) {}
        override fun A(repeatMode: Int) {}
        override fun p0(shuffleModeEnabled: Boolean) {}
        override fun e0(parameters: w_2) {}
        override fun j0(mediaMetadata: com.google.android.exoplayer2.w_2) {}
        override fun s(messages: List<*>) {}
        override fun J(mediaPeriodId: Int, windowSequenceNumber: Boolean) {}
        override fun f0(mediaPeriodId: Int, windowSequenceNumber: Boolean) {}
        override fun D(mediaPeriodId: F_2) {}
        override fun S(trackGroups: s_2) {}
        override fun c(cueGroup: r9.s_2) {}
        override fun i0(width: Int, height: Int) {}
        override fun f(cues: d9.c_2) {}
        override fun G(mediaMetadata: x_2.a_2) {}
        override fun L(volume: Float) {}
        override fun d(state: Int) {}
        override fun P(event: com.google.android.exoplayer2.i_2) {}
        override fun V(player: x_2, events: x_2.b_2) {}
        override fun b0(isPlaying: Int) {}
        override fun q(isPlaying: Boolean) {}
        override fun w(cuesWithTiming: O8.a_2?) {}
        override fun g0(error: ExoPlaybackException) {}
        override fun B(playbackParameters: Boolean) {}

        override fun F() {}
    }
}
