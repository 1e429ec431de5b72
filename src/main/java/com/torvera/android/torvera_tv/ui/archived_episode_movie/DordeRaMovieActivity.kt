package com.torvera.android.torvera_tv.ui.archived_episode_movie

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding3.DordeRaMovieBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.dordera.ArchiveCompletionAction
import app.dordera.DordeRaMovieViewModel
import app.dordera.EpisodeListObserver
import app.dordera.SpecialClipViewModel
import app.dordera.getArchiveClipHistory
import app.dordera.getArchiveComments
import app.dordera.getEpisode
import app.live.Comment
import app.playback.EpisodePlaybackListener
import app.playback.EpisodePlaybackState
import app.chat.ChatItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.Util
import com.torvera.android.torvera_tv.R
import comment.CommentAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlayerController
import shop.EpisodeClipDetail

/**
 * Plays an archived episode (NavigationParams.DordeRaMovieParams): loads it through
 * [DordeRaMovieViewModel], plays its main stream (or the chosen special video / studio view) from
 * the saved window and position, shows the archive comments around the playback position, and
 * downloads the newest special clip made of the episode once it is ready.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DordeRaMovieActivity : Hilt_DordeRaMovieActivity() {

    val viewModel by viewModels<DordeRaMovieViewModel>()
    private val specialClipViewModel by viewModels<SpecialClipViewModel>()

    lateinit var binding: DordeRaMovieBinding

    val args: NavigationParams.DordeRaMovieParams by lazy {
        intent.extras?.getParcelable<NavigationParams.DordeRaMovieParams>(EXTRA_ARGUMENTS)
            ?: throw IllegalStateException("Activity must have extra.")
    }

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /** The table of where each archive was left (episode_playback_states), which the episode detail resumes from. */
    @Inject
    lateinit var playbackStates: EpisodePlaybackListener

    /** Builds the player, drives the archive controls ([DordeRaMovieBinding.adapter]) and reports playback. */
    val playerManager by lazy { PlayerController(this) }

    /** The player [playerManager] plays on (null before the first stream and after a playback error). */
    val player: ExoPlayer? get() = playerManager.player

    /** The playback position and the length of what plays (0 before the player is made). */
    fun getCurrentPosition(): Long = playerManager.getPosition()
    fun getDuration(): Long = playerManager.getDuration()
    private var playingUrl: String? = null
    private var resumed = false

    /** The special clip being downloaded, as a global id (EpisodeListObserver sets it). */
    var episodeClipGlobalId: String? = null
    var downloadCompleteReceiver: BroadcastReceiver? = null

    private val commentAdapter = CommentAdapter()
    private val handler = Handler(Looper.getMainLooper())
    private val commentTicker = object : Runnable {
        override fun run() {
            player?.let { viewModel.getCurrentArchiveComments(it.currentPosition) }
            handler.postDelayed(this, COMMENT_INTERVAL_MILLIS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_archived_episode_movie)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.commentList.adapter = commentAdapter

        viewModel.episodeLiveData.observe(this) { episode ->
            play()
            lifecycleScope.launch {
                viewModel.getArchiveComments(episode.id)
                viewModel.getArchiveClipHistory(episode.id)
            }
        }
        // After a seek the comments around the new position come at once; a playback error shows the retry view.
        playerManager.seekSignal.observe(this) { viewModel.getCurrentArchiveComments(it) }
        playerManager.errorState.observe(this) { viewModel.showError.value = it }
        viewModel.errorEvent.observe(this) {
            Toast.makeText(this, R.string.archive_movie_error, Toast.LENGTH_LONG).show()
        }
        viewModel.archiveComments.observe(this) { comments ->
            commentAdapter.submitList(comments.map {
                ChatItem.CommentPosted(Comment(it.userId, it.userName, it.messageIconImageUrl, it.text, Comment.CommentType.USER))
            })
        }
        val clipHistoryObserver = EpisodeListObserver(this)
        viewModel.archiveClipHistory.observe(this) { clipHistoryObserver(it) }
        // Opened from the clip screen with the clip just made: download it once it is ready.
        args.url?.let {
            episodeClipGlobalId = it
            reloadEpisodeClip()
        }
        loadEpisode()
    }

    private fun loadEpisode() {
        lifecycleScope.launch { viewModel.getEpisode(args.specialVideoId, args.episodeId) }
    }

    /**
     * Plays the stream [DordeRaMovieViewModel.getSelectedVariant] chooses through [playerManager]: the first
     * stream from the saved window and position, a switched one from where the last one stood.
     */
    private fun play() {
        val url = viewModel.getSelectedVariant()?.url ?: return
        if (url == playingUrl && player != null) return
        playingUrl = url
        playerManager.release()
        playerManager.prepare(binding.exoPlayerView, binding.adapter, url)
        if (!resumed) {
            resumed = true
            player?.seekTo(args.windowIndex, args.windowPosition)
        }
    }

    /** Switches between the main stream and the studio view. */
    fun selectStudioView(isStudio: Boolean) {
        viewModel.isBroadcastMode.value = isStudio
        play()
    }

    fun onClickRetry(view: View) {
        loadEpisode()
    }

    fun episodeClipExtras() = EpisodeClipExtras(episodeClipGlobalId)

    /** Polls the clip [episodeClipGlobalId] until it is made, then downloads it. */
    fun reloadEpisodeClip() {
        val clipId = episodeClipGlobalId ?: return
        lifecycleScope.launch {
            specialClipViewModel.pollingSpecialClip(clipId) {}.collect { result ->
                result.getOrNull()?.takeIf { it.isSucceeded && it.downloadUrl != null }?.let { downloadClip(it) }
            }
        }
    }

    private fun downloadClip(clip: EpisodeClipDetail) {
        viewModel.isSubscribed.value = true
        val request = DownloadManager.Request(Uri.parse(clip.downloadUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "${clip.id}.mp4")
        getSystemService(DownloadManager::class.java).enqueue(request)
        val onComplete = ArchiveCompletionAction(this, clip)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onComplete()
        }
        downloadCompleteReceiver = receiver
        ContextCompat.registerReceiver(
            this, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStart() {
        super.onStart()
        handler.post(commentTicker)
    }

    override fun onStop() {
        handler.removeCallbacks(commentTicker)
        savePlaybackState()
        super.onStop()
    }

    /** Stores where the archive stands as the screen is left, so that the episode detail can continue from there. */
    private fun savePlaybackState() {
        val player = player ?: return
        // The absolute position counts the windows before the current one in, as getDuration counts them all.
        val before = (0 until player.currentMediaItemIndex).sumOf {
            Util.usToMs(player.currentTimeline.getWindow(it, Timeline.Window()).durationUs)
        }
        val state = EpisodePlaybackState(args.episodeId, player.currentMediaItemIndex, player.currentPosition,
            before + player.currentPosition, getDuration())
        lifecycleScope.launch(Dispatchers.IO) { playbackStates.onPlaybackStateChanged(state) }
    }

    override fun onDestroy() {
        downloadCompleteReceiver?.let { unregisterReceiver(it) }
        downloadCompleteReceiver = null
        playerManager.release()
        super.onDestroy()
    }

    /** The clip this screen already shows or downloads. */
    data class EpisodeClipExtras(val globalId: String?)

    companion object {
        const val EXTRA_ARGUMENTS = "KEY_ARGUMENTS"
        private const val COMMENT_INTERVAL_MILLIS = 5_000L

        fun createIntent(
            context: Context,
            episodeId: Int,
            windowIndex: Int = 0,
            windowPosition: Long = 0L,
            specialVideoId: Int? = null,
        ): Intent = Intent(context, DordeRaMovieActivity::class.java).putExtra(
            EXTRA_ARGUMENTS,
            NavigationParams.DordeRaMovieParams(episodeId, windowIndex, windowPosition, specialVideoId = specialVideoId),
        )
    }
}
