package player

import androidx.lifecycle.D_2
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity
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
import app.common.SingleEventLiveData
import controls.CommentAdapter
import n9.w_2
import q9.H_2
import java.io.IOException
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.Executors

class PlayerController(
    private val context: DordeRaMovieActivity,
) {
    private val bufferingMode: Int = StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING

    var player: k_2? = null

    private var playerView: StyledPlayerView? = null
    private var controls: CommentAdapter? = null

    val firstFrameSignal = SingleEventLiveData<Unit>()
    // true: error, false: success
    val errorState = D_2<Boolean>()
    val endedSignal = SingleEventLiveData<Unit>()
    val seekSignal = SingleEventLiveData<Long>()
    val playingState = SingleEventLiveData<Boolean>()

    private val savedState = PlayerState(0)

    /**
     * Created once per controller, so a bitrateLimit set on it carries over to every rebuilt
     * player.
     */
    private val bandwidthMeter: BitrateLimitingMeter = BitrateLimitingMeter(p9.k_2.a_2(context).a())

    fun getPosition() = player?.X() ?: 0L

    /**
     * Sums the converted value of every window. An empty timeline or a missing player gives 0.
     */
    fun getDuration() = player?.N()?.let { timeline ->
        (0 until timeline.p())
            .map { H_2.M(timeline.n(it, E_2.c_2(), 0L).B) }
            .sum()
    } ?: 0L

    /**
     * Shared by the duration and position texts, so every format call reuses one buffer.
     */
    private val timeBuilder = StringBuilder()
    private val timeFormatter = Formatter(timeBuilder, Locale.getDefault())

    /**
     * Creates a player for the given HLS url, binds it to [playerView] and the optional [controls]
     * and restores the state saved by [release].
     */
    private fun buildPlayer(playerView: StyledPlayerView, controls: CommentAdapter?, url: String) {
        Lf.a_2.a("setup")
        this.playerView = playerView
        this.controls = controls

        // Use the bitrate limiting bandwidth meter; only allowed before the builder is built.
        val builder = j_2.b_2(context)
        C0.r_2.j(!builder.t)
        builder.g = v8.g_2(bandwidthMeter)
        val newPlayer = builder.a()
        this.player = newPlayer

        // Media is loaded through Cronet.
        val cronetDataSourceFactory = CronetDataSource.a_2(
            A8.c_2(context),
            Executors.newSingleThreadExecutor()
        )
        val dataSourceFactory = p9.m_2(context, cronetDataSourceFactory)
        val mediaSource = com.google.android.exoplayer2.source.d_2(dataSourceFactory, B8.h_2())
            .a(com.google.android.exoplayer2.r_2.a(url))
        newPlayer.q0(mediaSource)
        newPlayer.f()

        newPlayer.l_2.a(object : x_2.c_2 {
            override fun A(value: Int) {}
            override fun B(value: Boolean) {}
            override fun D(value: F_2) {}
            override fun E(value: Boolean) {}
            override fun F() {}
            override fun G(value: x_2.a_2) {}
            override fun J(value: Int, flag: Boolean) {}
            override fun L(value: Float) {}
            override fun M(playbackState: Int) {
                when (playbackState) {
                    1 -> {
                        Lf.a_2.a("playbackState: STATE_IDLE")
                    }
                    2 -> {
                        Lf.a_2.a("playbackState: STATE_BUFFERING")
                    }
                    3 -> {
                        Lf.a_2.a("playbackState: STATE_READY")
                    }
                    4 -> {
                        Lf.a_2.a("playbackState: STATE_ENDED")
                        endedSignal.j(null)
                    }
                    else -> {
                        Lf.a_2.a("playbackState: UNKNOWN")
                    }
                }
            }

            override fun P(value: com.google.android.exoplayer2.i_2) {}
            override fun S(value: s_2) {}
            override fun T(value: Boolean) {}
            override fun V(player: x_2, events: x_2.b_2) {
                if (events.b(11, 0)) {
                    // The duration views are refreshed only when one of the events checked above
                    // is present, not on every callback.
                    this@PlayerController.controls?.timeBar?.setDuration(getDuration())
                    this@PlayerController.controls?.durationText?.text = H_2.x(
                        timeBuilder, timeFormatter, getDuration()
                    )

                    updateProgress()
                }
            }
            override fun Y(value: Int, flag: Boolean) {}
            override fun b0(value: Int) {}
            override fun c(value: r9.s_2) {}
            override fun c0() {
                Lf.a_2.a("onRenderedFirstFrame")
                firstFrameSignal.j(null)
            }
            override fun d(value: Int) {}
            override fun d0(value: com.google.android.exoplayer2.r_2, reason: Int) {}
            override fun e0(value: w_2) {}
            override fun f(value: d9.c_2) {}
            override fun f0(value: Int, flag: Boolean) {}
            override fun g0(value: ExoPlaybackException) {}
            override fun i0(value: Int, value2: Int) {}
            override fun j0(value: com.google.android.exoplayer2.w_2) {}
            override fun p0(isPlaying: Boolean) {
                // Refers to the controls passed to buildPlayer, not to the field that release()
                // clears.
                playingState.j(isPlaying)
                controls?.setIsPlaying(isPlaying)
                if (isPlaying) {
                    startProgressUpdates()
                }
            }

            // Release first so that prepare() below rebuilds the player at the saved window,
            // position and play-when-ready.
            override fun C(error: ExoPlaybackException) {
                Lf.a_2.e(error)
                release()

                // Source errors: a live stream that fell behind its window is prepared again.
                if (error.c == 0) {
                    C0.r_2.j(error.c == 0)
                    val cause = error.cause as IOException
                    var e: Throwable? = cause
                    // Walks the whole cause chain, so a BehindLiveWindowException wrapped at any
                    // depth triggers the rebuild. Reaching the end of the chain falls through to
                    // the error state.
                    while (e != null) {
                        if (e is BehindLiveWindowException) {
                            Lf.a_2.a("Cause BehindLiveWindowException")
                            // Uses the buildPlayer arguments, because release() has already
                            // cleared the playerView and controls fields.
                            prepare(playerView, controls, url)
                            return
                        }
                        e = e.cause
                    }
                }
                // Any other error leaves no player, so the buffering indicator is hidden before
                // the error is published.
                playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
                errorState.j(true)
            }

            override fun K(timeline: E_2, reason: Int) {
                HlsPlaylistLogger.logTimelineChange(timeline, newPlayer.b(), reason)
            }

            override fun Q(reason: Int, oldPosition: x_2.d_2, newPosition: x_2.d_2) {
                if (reason == 1) {
                    Lf.a_2.d("onSeekProcessed")
                    val m = newPlayer.X()
                    seekSignal.j(m)
                }
            }

            override fun q(value: Boolean) {}
            override fun s(value: List<*>) {}
            override fun w(value: O8.a_2) {}

        })

        playerView.setShowBuffering(bufferingMode)
        // Restore the state saved by release().
        newPlayer.s0(savedState.whenReady)
        newPlayer.j(savedState.windowIndex, savedState.position)

        playerView.setPlayer(player)

        if (controls != null) {
            controls.timeBar.listeners.add(ScrubListener(this))
            controls.setOnPlayPauseClick(PlayPauseClickListener(this))
            controls.setOnSpeedClick(SpeedClickListener(this))
            controls.setOnSeekForwardClick(SeekForwardClickListener(this))
            controls.setOnSeekBackClick(SeekBackClickListener(this))
        }

        // Reset on every successful build, including rebuilds after a BehindLiveWindowException.
        errorState.j(false)
    }

    /**
     * State must be saved before n0(), because buildPlayer reads savedState to resume at the same
     * window and position.
     */
    fun release() {
        player?.let {
            savedState.windowIndex = it.G()
            savedState.position = it.X()
            savedState.whenReady = it.k()
        }
        player?.n0()
        player = null
        // Clearing these stops startProgressUpdates from posting again and drops the references to
        // views that belonged to the released player.
        controls = null
        playerView = null
    }

    fun prepare(
        playerView: StyledPlayerView,
        controls: CommentAdapter?,
        url: String
    ) {
        buildPlayer(playerView, controls, url)
    }

    fun updateProgress() {
        controls?.timeBar?.setPosition(getPosition())
        // Without a player the buffered position falls back to 0.
        controls?.timeBar?.setBufferedPosition(player?.let {
            it.y0()
            val ksp = if (it.h()) {
                val lole = it.j0.k
                if (lole == it.j0.b) {
                    H_2.M(it.j0.p)
                } else {
                    it.h0()
                }
            } else {
                it.R()
            }
            ksp
        } ?: 0L)
        controls?.positionText?.text = H_2.x(
            timeBuilder,
            timeFormatter,
            getPosition()
        )
    }

    /**
     * Reschedules itself every 500 ms while player?.D() is true. Once that is false, or the player
     * has been released, the chain stops.
     */
    fun startProgressUpdates() {
        updateProgress()
        // Keep updating while the player is playing.
        if (player?.D() == true) {
            playerView?.postDelayed({ startProgressUpdates() }, 500L)
        }
    }

}
