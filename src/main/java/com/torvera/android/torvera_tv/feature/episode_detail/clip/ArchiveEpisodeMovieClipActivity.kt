/*
 * onCreate binds the layout to the view model and this activity, routes both dialog result keys to
 * EpisodeDownloadConfirmListener, starts six collectors and then fetches the archive detail.
 * Collectors and listeners are handed the activity itself, which is why its player, binding,
 * clipRange and view model are public. playStreamingUrl creates the player on first use and
 * restarts the seek-bar timer, and onDestroy cancels that timer and releases the player.
 */
package com.torvera.android.torvera_tv.feature.episode_detail.clip

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.showAlertDialogForActivity
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.episodedetail.ArchiveEpisodeMovieClipViewModel
import app.episodedetail.ChapterListCollectorSetup
import app.episodedetail.ClipEpisodeAdapter
import app.episodedetail.ClipNavigationCollector
import app.episodedetail.ClippingInfo
import app.episodedetail.EpisodeDownloadConfirmListener
import app.episodedetail.FetchArchiveDetailTask
import app.episodedetail.PlayerPositionCollectorSetup
import app.episodedetail.ProgressCollectorSetup
import app.episodedetail.SaveClipCollector
import app.episodedetail.SeekBarPreviewListener
import app.episodedetail.SeekBarTimerTask
import app.episodedetail.SpecialTimeAgreementCollector
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogResultListener
import java.util.Timer
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import r5.ArchiveEpisodeMovieClipBinding

/**
 * Makes a clip of an archived episode (NavigationParams.ArchiveEpisodeMovieClipParams): loads the
 * archive's stream and thumbnails, plays it around the chosen position, previews the 15-second clip
 * window on the seek bar, and on confirmation makes the clip; the clip made is saved and the
 * archive player opens on it (which downloads it once it is ready).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ArchiveEpisodeMovieClipActivity : Hilt_ArchiveEpisodeMovieClipActivity() {

    val viewModel by viewModels<ArchiveEpisodeMovieClipViewModel>()

    lateinit var binding: ArchiveEpisodeMovieClipBinding

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * Lazy, so the intent is read on first use, and a missing extra throws instead of running with
     * no episode id.
     */
    val serializableArguments: NavigationParams.ArchiveEpisodeMovieClipParams by lazy {
        intent.extras?.getParcelable<NavigationParams.ArchiveEpisodeMovieClipParams>(EXTRA_ARGUMENTS)
            ?: throw IllegalStateException("Activity must have extra.")
    }

    /**
     * One adapter per activity instance, attached to clipList in onCreate.
     */
    val adapter = ClipEpisodeAdapter()
    /**
     * Null until playStreamingUrl first runs, and null again after onDestroy.
     */
    var player: ExoPlayer? = null
    /**
     * The URL already loaded into the player, so a repeat call with the same URL does not reload
     * the media.
     */
    private var streamingUrl: String? = null

    /** The part of the archive the clip covers. */
    var clipRange: ClipRange? = null

    fun clipViewModel() = viewModel

    /** The episode, the playback position and the archive's length. */
    fun playbackInfo() = PlaybackInfo(
        serializableArguments.episodeId,
        player?.currentPosition ?: serializableArguments.startPosition ?: serializableArguments.windowPosition,
        serializableArguments.duration,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is assigned here, before anything below reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_archive_episode_movie_clip)
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.clipList.adapter = adapter
        binding.seekBar.setOnSeekBarChangeListener(SeekBarPreviewListener(this))

        // The dialog must post its result under this same key for the listener to receive it.
        supportFragmentManager.setFragmentResultListener(KEY_CONFIRM, this,
            DialogResultListener(KEY_CONFIRM, EpisodeDownloadConfirmListener(this)))
        supportFragmentManager.setFragmentResultListener(KEY_AGREEMENT, this,
            DialogResultListener(KEY_AGREEMENT, EpisodeDownloadConfirmListener(this)))

        // Each collector runs in its own coroutine, so one that suspends indefinitely does not
        // block the others, and all of them are cancelled with the lifecycle.
        lifecycleScope.launch { ChapterListCollectorSetup(this@ArchiveEpisodeMovieClipActivity).setup() }
        lifecycleScope.launch { PlayerPositionCollectorSetup(this@ArchiveEpisodeMovieClipActivity).setup() }
        lifecycleScope.launch { ProgressCollectorSetup(this@ArchiveEpisodeMovieClipActivity).setup() }
        lifecycleScope.launch { SpecialTimeAgreementCollector(this@ArchiveEpisodeMovieClipActivity).run() }
        lifecycleScope.launch { SaveClipCollector(this@ArchiveEpisodeMovieClipActivity).run() }
        lifecycleScope.launch { ClipNavigationCollector(this@ArchiveEpisodeMovieClipActivity).run() }
        loadArchive()
    }

    private fun loadArchive() {
        // Runs in viewModelScope, so the fetch survives a configuration change, and a retry starts
        // another fetch without cancelling an earlier one.
        viewModel.viewModelScope.launch { FetchArchiveDetailTask(viewModel, serializableArguments.episodeId)() }
    }

    /** Plays [url] from the current position and previews the clip window from there. */
    fun playStreamingUrl(url: String) {
        // The start comes from playbackInfo: the player's position if there is a player, otherwise
        // the arguments' startPosition, otherwise windowPosition. A null start becomes 0.
        val start = playbackInfo().positionMillis ?: 0L
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also {
            player = it
            binding.playerView.player = it
        }
        // If the URL is the same, only the clip window and the timer move; a new URL replaces the
        // media item and seeks to start.
        if (url != streamingUrl) {
            streamingUrl = url
            exoPlayer.setMediaItem(MediaItem.fromUri(url), start)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
        // The end is start plus ClippingInfo's duration for that start; for example, with a
        // duration of 15000 and a start of 60000, the range is 60000 to 75000.
        clipRange = ClipRange(start, start + ClippingInfo(start).duration)
        // The old timer is cancelled before the new one is scheduled, so only one task runs; the
        // new task fires at once and then every 100 ms, with a fresh IntRef each time.
        viewModel.updateTimer?.cancel()
        viewModel.updateTimer = Timer().also { it.schedule(SeekBarTimerTask(viewModel, Ref.IntRef(), start), 0L, 100L) }
    }

    /** Asks to make the clip of [clipRange]. */
    fun onClickClip() {
        // The user's answer comes back through the KEY_CONFIRM fragment result registered in
        // onCreate.
        showAlertDialogForActivity(
            KEY_CONFIRM,
            message = getString(R.string.archive_clip_confirm_message),
            positiveButton = getString(R.string.archive_clip_confirm),
            negativeButton = getString(R.string.button_dismiss),
        )
    }

    fun onClickRetry() = loadArchive()

    override fun onDestroy() {
        // The timer is held by the view model, which outlives the activity, so it would keep
        // running if it were not cancelled here.
        viewModel.updateTimer?.cancel()
        player?.release()
        player = null
        super.onDestroy()
    }

    data class PlaybackInfo(val episodeId: String, val positionMillis: Long?, val durationMillis: Long)

    data class ClipRange(val startMillis: Long, val endMillis: Long)

    /**
     * KEY_CONFIRM and KEY_AGREEMENT are fragment-result request keys, and the dialogs must post
     * their results under exactly these strings.
     */
    companion object {
        const val EXTRA_ARGUMENTS = "KEY_ARGUMENTS"
        private const val KEY_CONFIRM = "episode_download_confirm"
        private const val KEY_AGREEMENT = "request_special_time_constraint_agreement"
    }
}
