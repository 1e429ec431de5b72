/*
 * Drives one ExoPlayer for the archived movie screen: prepare builds a player for a url with the
 * bitrate-limiting meter, binds it to a StyledPlayerView and an optional controls binding, and
 * turns player events into LiveData signals. release copies the media item index, position and
 * play-when-ready into savedState and drops the player, view and controls, and the next build
 * restores that state, so release followed by prepare resumes where playback stopped. The error
 * handler uses this pair to rebuild after a stream falls behind its live window. While playing, a
 * self-rescheduling loop refreshes the time bar and position text.
 */
package player

import androidx.lifecycle.MutableLiveData
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.Player
import app.common.SingleEventLiveData
import exoplayerbinding.ExoplayerControllerCustomArchiveBindingImpl
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.Executors
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Assertions
import timber.log.Timber

class PlayerController(
    private val context: DordeRaMovieActivity,
) {
    /**
     * Applied on every build; an unrecovered error switches the view to never showing buffering,
     * and the next build puts this mode back.
     */
    private val bufferingMode: Int = StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING

    /**
     * Null between release and the next prepare, so every use goes through a safe call.
     */
    @JvmField var player: ExoPlayer? = null

    private var playerView: StyledPlayerView? = null
    private var controls: ExoplayerControllerCustomArchiveBindingImpl? = null
    /**
     * One instance for the controller's lifetime, so the remove-then-add in buildPlayer keeps it
     * registered only once per time bar.
     */
    private val scrubListener = ScrubListener(this)

    val firstFrameSignal = SingleEventLiveData<Unit>()
    // true: error, false: success
    val errorState = MutableLiveData<Boolean>()
    /**
     * Set when playback reaches the ended state.
     */
    val endedSignal = SingleEventLiveData<Unit>()
    /**
     * Carries the player's position right after a seek.
     */
    val seekSignal = SingleEventLiveData<Long>()
    val playingState = SingleEventLiveData<Boolean>()

    /**
     * Written only by release and read only by buildPlayer; it outlives each player, which is what
     * lets a rebuilt player resume.
     */
    private val savedState = PlayerState(0)

    /**
     * Built once and handed to every player this controller builds; its bitrateLimit starts
     * unlimited.
     */
    private val bandwidthMeter: BitrateLimitingMeter = BitrateLimitingMeter(DefaultBandwidthMeter.Builder(context).build())

    fun getPosition() = player?.currentPosition ?: 0L

    /**
     * Sums the duration of every window in milliseconds, e.g. windows of 60,000,000 µs and
     * 30,000,000 µs give 90,000; an empty timeline or no player gives 0.
     */
    fun getDuration() = player?.currentTimeline?.let { timeline ->
        (0 until timeline.windowCount)
            .map { Util.usToMs(timeline.getWindow(it, Timeline.Window(), 0L).durationUs) }
            .sum()
    } ?: 0L

    /**
     * Shared scratch buffer for both the duration and the position strings.
     */
    private val timeBuilder = StringBuilder()
    private val timeFormatter = Formatter(timeBuilder, Locale.getDefault())

    /**
     * Creates a player for the given HLS url, binds it to [playerView] and the optional [controls]
     * and restores the state saved by [release].
     */
    private fun buildPlayer(playerView: StyledPlayerView, controls: ExoplayerControllerCustomArchiveBindingImpl?, url: String) {
        Timber.d("setup")
        this.playerView = playerView
        this.controls = controls

        // Use the bitrate limiting bandwidth meter; only allowed before the builder is built.
        val builder = ExoPlayer.Builder(context)
        builder.setBandwidthMeter(bandwidthMeter)
        val newPlayer = builder.build()
        this.player = newPlayer

        // Media is loaded through ExoPlayer's own HTTP stack (the Cronet extension is not served).
        val cronetDataSourceFactory = DefaultHttpDataSource.Factory()
        val dataSourceFactory = DefaultDataSource.Factory(context, cronetDataSourceFactory)
        val mediaSource = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(url))
        newPlayer.setMediaSource(mediaSource)
        newPlayer.prepare()

        // Most callbacks are empty; those with bodies feed the signals and the controls.
        newPlayer.addListener(object : Player.Listener {
            override fun onRepeatModeChanged(value: Int) {}
            override fun onLoadingChanged(value: Boolean) {}
            override fun onTracksChanged(value: Tracks) {}
            override fun onIsLoadingChanged(value: Boolean) {}
            override fun onAvailableCommandsChanged(value: Player.Commands) {}
            override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {}
            override fun onVolumeChanged(value: Float) {}
            override fun onPlaybackStateChanged(playbackState: Int) {
                // 1 to 4 are ExoPlayer's idle, buffering, ready and ended states.
                when (playbackState) {
                    1 -> {
                        Timber.d("playbackState: STATE_IDLE")
                    }
                    2 -> {
                        Timber.d("playbackState: STATE_BUFFERING")
                    }
                    3 -> {
                        Timber.d("playbackState: STATE_READY")
                    }
                    4 -> {
                        Timber.d("playbackState: STATE_ENDED")
                        endedSignal.value = Unit
                    }
                    else -> {
                        Timber.d("playbackState: UNKNOWN")
                    }
                }
            }

            override fun onDeviceInfoChanged(value: com.google.android.exoplayer2.DeviceInfo) {}
            override fun onMediaMetadataChanged(value: MediaMetadata) {}
            override fun onShuffleModeEnabledChanged(value: Boolean) {}
            override fun onEvents(player: Player, events: Player.Events) {
                // 0 is a timeline change and 11 a position discontinuity; either can change the
                // total length or the position shown.
                if (events.containsAny(11, 0)) {
                    this@PlayerController.controls?.timeBar?.setDuration(getDuration())
                    this@PlayerController.controls?.durationText?.text = Util.getStringForTime(
                        timeBuilder, timeFormatter, getDuration()
                    )

                    updateProgress()
                }
            }
            override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {}
            override fun onPlaybackSuppressionReasonChanged(value: Int) {}
            override fun onVideoSizeChanged(value: com.google.android.exoplayer2.video.VideoSize) {}
            override fun onRenderedFirstFrame() {
                Timber.d("onRenderedFirstFrame")
                firstFrameSignal.value = Unit
            }
            override fun onAudioSessionIdChanged(value: Int) {}
            override fun onMediaItemTransition(value: MediaItem?, reason: Int) {}
            override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {}
            override fun onCues(value: com.google.android.exoplayer2.text.CueGroup) {}
            override fun onPlayerStateChanged(flag: Boolean, value: Int) {}
            override fun onPlayerErrorChanged(value: PlaybackException?) {}
            override fun onSurfaceSizeChanged(value: Int, value2: Int) {}
            override fun onPlaybackParametersChanged(value: com.google.android.exoplayer2.PlaybackParameters) {}
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playingState.value = isPlaying
                // This is buildPlayer's controls argument, not the field, so it still reaches that
                // binding after release has cleared the field.
                controls?.setIsPlaying(isPlaying)
                if (isPlaying) {
                    startProgressUpdates()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Timber.e(error)
                // Releasing first saves the position, so a rebuild below resumes there.
                release()

                // Source errors: a live stream that fell behind its window is prepared again.
                if (error is ExoPlaybackException && error.type == 0) {
                    Assertions.checkState(error.type == 0)
                    val cause = error.cause as IOException
                    var e: Throwable? = cause
                    // Walks the whole cause chain, so a BehindLiveWindowException at any depth
                    // triggers the rebuild.
                    while (e != null) {
                        if (e is BehindLiveWindowException) {
                            Timber.d("Cause BehindLiveWindowException")
                            // Rebuilds with the same view, controls and url; returning skips the
                            // error signal.
                            prepare(playerView, controls, url)
                            return
                        }
                        e = e.cause
                    }
                }
                // Any other error leaves the player released until prepare is called again.
                playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
                errorState.value = true
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // Passes this player's manifest; the logger ignores any manifest that is not HLS.
                HlsPlaylistLogger.logTimelineChange(timeline, newPlayer.currentManifest, reason)
            }

            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                // Reason 1 is a seek.
                if (reason == 1) {
                    Timber.i("onSeekProcessed")
                    val m = newPlayer.currentPosition
                    seekSignal.value = m
                }
            }

            override fun onSkipSilenceEnabledChanged(value: Boolean) {}
            override fun onCues(value: List<com.google.android.exoplayer2.text.Cue>) {}
            override fun onMetadata(value: com.google.android.exoplayer2.metadata.Metadata) {}

        })

        playerView.setShowBuffering(bufferingMode)
        // Restore the state saved by release().
        newPlayer.playWhenReady = savedState.whenReady
        newPlayer.seekTo(savedState.windowIndex, savedState.position)

        // Same object as newPlayer, read back from the field.
        playerView.setPlayer(player)

        if (controls != null) {
            // Removing before adding stops a rebuild with the same binding from leaving two scrub
            // listeners.
            controls.timeBar.removeListener(scrubListener)
            controls.timeBar.addListener(scrubListener)
            // One listener instance serves both the play and the pause buttons.
            PlayPauseClickListener(this).let { controls.setOnPlayClick(it); controls.setOnPauseClick(it) }
            controls.setOnFfwdClick(SeekForwardClickListener(this))
            controls.setOnRewClick(SeekBackClickListener(this))
        }

        // Clears an earlier error once a player is built.
        errorState.value = false
    }

    /**
     * State must be saved before release(), because buildPlayer reads savedState to resume at the same
     * window and position.
     */
    fun release() {
        // With no player, savedState is left as it is, so a second release does not overwrite the
        // saved position.
        player?.let {
            savedState.windowIndex = it.currentMediaItemIndex
            savedState.position = it.currentPosition
            savedState.whenReady = it.playWhenReady
        }
        player?.release()
        player = null
        controls = null
        // Clearing the view also ends the progress loop, because it posts through playerView.
        playerView = null
    }

    /**
     * Public entry for building a player; the error handler also calls it to rebuild.
     */
    fun prepare(
        playerView: StyledPlayerView,
        controls: ExoplayerControllerCustomArchiveBindingImpl?,
        url: String
    ) {
        buildPlayer(playerView, controls, url)
    }

    /**
     * Without a player, position and buffered position show as 0; without controls it does
     * nothing.
     */
    fun updateProgress() {
        controls?.timeBar?.setPosition(getPosition())
        controls?.timeBar?.setBufferedPosition(player?.let {
            it.bufferedPosition
        } ?: 0L)
        controls?.positionText?.text = Util.getStringForTime(
            timeBuilder,
            timeFormatter,
            getPosition()
        )
    }

    /**
     * Reschedules itself every 500 ms while player?.isPlaying is true. Once that is false, or the player
     * has been released, the chain stops.
     */
    fun startProgressUpdates() {
        // The first call comes from onIsPlayingChanged, so the chain starts each time playback
        // begins.
        updateProgress()
        // Keep updating while the player is playing.
        if (player?.isPlaying == true) {
            // Runs every 500 ms; after release playerView is null, so nothing more is posted.
            playerView?.postDelayed({ startProgressUpdates() }, 500L)
        }
    }

}
