/*
 * Runs the screen for one live episode: it binds the layout to LiveViewModel, then reacts to the
 * view model's LiveData streams to fill the comment list, spawn hearts and stamps, show toasts and
 * dialogs, and navigate to other destinations. Playback goes through one VideoPlayerController,
 * which plays a stream URL into one of three player views. onStart fetches the episode,
 * navigateRequest then runs onLoadEpisode to start playback, and onStop releases the player and
 * stops the timers. Fragment lifecycle callbacks switch the system bars and the comment input
 * while child fragments come and go.
 */
package com.torvera.android.torvera_tv.ui.live

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.exoplayer.StudioPlayerView
import com.torvera.puree.Puree
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import comment.CommentAdapter
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.live2.AppReviewDialogHandler
import app.live2.LiveViewModel
import app.live2.StudioGuideAnimatorListener
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import app.analytics2.ScreenStayTimer
import app.analytics2.VideoEvent
import app.analytics2.ViewEvent
import app.compat.ContextUtils.showToast
import app.binding3.AbstractLiveActivityBinding
import dialog.DialogResultListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.StampResultListener
import messaging.FaLiveUiController
import app.live.EpisodeOrientation
import app.deeplink.NoOpNavOptionsBuilder as DefaultNavOptions
import app.deeplink.NavigationParams.LiveParams
import app.deeplink.NavigationParams.LanvaTiaParams
import app.deeplink.NavigationParams.SpecialTimeFinishParams
import app.deeplink.NavigationParams.StampParams
import app.deeplink.NavigationParams.SurveyParams
import app.deeplink.DestinationResolver as DestinationFactory
import app.compat.ContextUtils.navigator as findNavController
import player.VideoPlayerController
import result.MovieQualityResultListener
import result.ShareQualityResultListener
import result.SpecialTimeResultListener
import result.StudioViewResultListener
import stamp.StampGroup
import subscription.referrerEvent
import toolbar.ToolbarHost
import app.common.SpacingItemDecoration
import app.common.showAlertDialogForActivity

@AndroidEntryPoint(AppCompatActivity::class)
class LiveActivity :
  Hilt_LiveActivity(),
  ToolbarHost {

  val viewModel by viewModels<LiveViewModel>()
  /**
   * Reading this evaluates arguments, which throws IllegalStateException if the intent has no
   * LiveParams extra under EXTRA_ARGUMENTS.
   */
  val episodeId by lazy { arguments.episodeId }
  private val playerHelper by lazy { VideoPlayerController(this) }
  /** The player of the live stream, whose bitrate the quality picker's result caps. */
  val playerController: VideoPlayerController get() = playerHelper
  /**
   * The callback ignores its Int argument and always sends a LIVE ScreenStayLog. The timer is
   * started in onLoadEpisode and stopped in onStop and when playback ends.
   */
  private val screenStayLogger = ScreenStayTimer(
    { _: Int ->
      Puree.send(ScreenStayLog(ScreenStayLog.View.LIVE))
    },
    ScreenStayLog.View.LIVE.label
  )
  /**
   * Passed to each fetchEpisode call: from onStart, from the retry button and when the player
   * falls behind the live window.
   */
  private val retryLimit by lazy { resources.getInteger(R.integer.retryLimit) }
  /**
   * Lazy because binding is assigned only in onCreate. The stampLiveData observer uses this group
   * of five stamp views to show incoming stamps.
   */
  private val stampGroupOne by lazy { binding.stampGroupBinding.run { StampGroup(listOf(stamp1, stamp2, stamp3, stamp4, stamp5)) } }
  /**
   * Groups the remaining four stamp views (stamp6 to stamp9) in the same way.
   */
  val stampGroupTwo by lazy { binding.stampGroupBinding.run { StampGroup(listOf(stamp6, stamp7, stamp8, stamp9)) } }
  private val commentAdapter = CommentAdapter()
  private lateinit var layoutManager: LinearLayoutManager
  private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

  lateinit var binding: AbstractLiveActivityBinding
  /**
   * Starts true, so the first comment batch scrolls to the newest item. The scroll listener keeps
   * it updated.
   */
  private var isAtBottom = true

  @Inject
  lateinit var destinationFactory: DestinationFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before anything that reads binding, including the lazy stamp groups and every
    // observer below.
    binding = DataBindingUtil.setContentView<AbstractLiveActivityBinding>(this, R.layout.activity_live).apply {
      lifecycleOwner = this@LiveActivity
      setActivity(this@LiveActivity)
      setViewModel(this@LiveActivity.viewModel)
    }
    // Each request key routes a fragment result to its own listener. "app_review" must match the
    // key passed to showAlertDialogForActivity in the reviewEvent observer.
    supportFragmentManager.setFragmentResultListener(
      "app_review",
      this,
      DialogResultListener("app_review", AppReviewDialogHandler(this))
    )
    supportFragmentManager.setFragmentResultListener("stamp", this, StampResultListener(this))
    supportFragmentManager.setFragmentResultListener("share_quality", this, ShareQualityResultListener(this))
    supportFragmentManager.setFragmentResultListener("movie_quality", this, MovieQualityResultListener(this))
    supportFragmentManager.setFragmentResultListener("studio_view", this, StudioViewResultListener(this))
    supportFragmentManager.setFragmentResultListener("special_time", this, SpecialTimeResultListener(this))
    // stackFromEnd keeps a short comment list pinned to the bottom, as in a chat.
    layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).apply {
      stackFromEnd = true
    }
    // With no item animator, the frequent submitList updates appear without change animations.
    binding.commentList.itemAnimator = null
    binding.commentList.layoutManager = layoutManager
    binding.commentList.adapter = commentAdapter
    binding.commentList.addItemDecoration(SpacingItemDecoration(this))
    binding.commentList.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          // canScrollVertically(1) is false when nothing lies below, so the list counts as at the
          // bottom. It is rechecked on every scroll-state change.
          isAtBottom = !recyclerView.canScrollVertically(1)
        }
      }
    )
    // Each emission runs onLoadEpisode. In this class, that method is where the first playback
    // starts.
    viewModel.navigateRequest.observe(
      this,
      {
        onLoadEpisode()
      }
    )
    // Only a value of exactly true shows the error toast and closes the screen. Null and false are
    // ignored.
    viewModel.isStreamPending.observe(
      this,
      { pending ->
        if (pending != true) return@observe
        showToast(this, R.string.mux_error_message2)
        finish()
      }
    )
    viewModel.recipeItems.observe(
      this,
      { comments ->
        Timber.d("Comments: $comments")
        commentAdapter.submitList(comments)
        // Auto-scrolls to the last index only if the user was already at the bottom, so reading
        // older comments isn't interrupted.
        if (isAtBottom) {
          layoutManager.scrollToPosition(commentAdapter.itemCount - 1)
        }
      }
    )
    viewModel.surveyItems.observe(
      this,
      { heartCounts ->
        binding.heartView.apply {
          // Hearts on screen are capped at spawnCount. For example, with 90 active hearts and
          // counts summing to 25, the count is cut to 10 and 90 + 10 reaches the cap exactly. With
          // 100 or more active hearts the count is 0 or negative, and the loop doesn't run.
          val spawnCount = 100
          val count = heartCounts.map { it.count }.sum().coerceAtMost(spawnCount - activeHeartCount)
          if (activeHeartCount + count > spawnCount) return@apply
          for (i in 1..count) {
            // The delay is a random 0–399 ms multiplied by the heart's index, so later hearts tend
            // to appear later. For example, the third heart waits up to 1197 ms. The false flag
            // marks remote hearts, and clickHeart passes true.
            val duration = random.nextInt(400) * i
            handler.postDelayed({ addHeart(false) }, duration.toLong())
          }
        }
      }
    )
    binding.heartButton.sendHeartCount.observe(
      this,
      { count ->
        Timber.d("sendHeartCount: count = $count")
        viewModel.apply {
          // Heart taps are dropped while no episode is loaded, because the post needs the episode
          // id.
          val episodeId = episodeLiveData.value?.id ?: return@apply
          viewModelScope.launch {
            postHeart(episodeId, count)
          }
        }
      }
    )
    viewModel.stampLiveData.observe(
      this,
      { stamp ->
        Timber.d("Stamp: $stamp")
        // Stamps without an image URL are ignored.
        stamp.imageUrl?.let {
          stampGroupOne.sendRandomStamp(it)
        }
      }
    )
    binding.commentInput.onBack.observe(
      this,
      {
        hideKeyboard()
      }
    )
    binding.commentInput.onFocus.observe(
      this,
      {
        // Marking the keyboard visible makes the next tap in consumeTap hide the keyboard instead
        // of toggling isLiveStarted.
        viewModel.isKeyboardVisible.value = true
      }
    )
    viewModel.errorEvent.observe(
      this,
      {
        showToast(this, R.string.live_error_toast)
      }
    )
    viewModel.profileNotRegistered.observe(
      this,
      {
        showAlertDialogForActivity(
          null,
          false,
          null,
          getString(R.string.profile_not_registered),
          getString(R.string.error_close),
          null
        )
        getCurrentTime()
        Puree.send(
          VideoEvent(
            VideoEvent.VideoEventLabel.SHOW_PROFILE_NOT_REGISTERED_ALERT
          )
        )
      }
    )
    viewModel.surveyLiveData.observe(
      this,
      { survey ->
        Puree.send(
          VideoEvent(
            VideoEvent.VideoEventLabel.SHOW_SPONSORED_LIVE_SURVEY_DIALOG
          )
        )
        val navParams = SurveyParams(survey)
        findNavController(this).navigate(
          destinationFactory.resolve(navParams, DefaultNavOptions)
        )
      }
    )
    viewModel.toastEvent.observe(
      this,
      {
        Toast.makeText(this, R.string.live_done_toast, Toast.LENGTH_SHORT).show()
      }
    )
    viewModel.resetToastEvent.observe(
      this,
      {
        // Unlike toastEvent, this also clears isReviewPending and resets the popup's tag.
        Toast.makeText(this, R.string.live_done_toast, Toast.LENGTH_SHORT).show()
        viewModel.isReviewPending.value = false
        binding.popup.tag = false
      }
    )
    viewModel.reviewEvent.observe(
      this,
      {
        Puree.send(
          VideoEvent(
            VideoEvent.VideoEventLabel.SHOW_APP_REVIEW_REQUEST_DIALOG
          )
        )
        showAlertDialogForActivity(
          "app_review",
          false,
          getString(R.string.app_review_title),
          getString(R.string.app_review_message),
          getString(R.string.app_review_positive),
          getString(R.string.app_review_negative)
        )
      }
    )
    // One detector serves the comment list, the mini player and the studio player. Each touch
    // listener returns the detector's result, so a single tap handled by consumeTap is consumed.
    GestureDetectorCompat(
      this,
      object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
          Timber.d("onSingleTapUp")
          if (consumeTap()) {
            return true
          }
          return super.onSingleTapUp(e)
        }
      }
    ).let { gestureDetector ->
      binding.commentList.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
      binding.miniPlayer.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
      binding.studioPlayerView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }
    // Logs the storage-permission state and each screenshot as video events.
    ScreenshotsObserver(this, this).run {
      permissionGranted.observe(
        this@LiveActivity,
        {
          getCurrentTime()
          Puree.send(
            VideoEvent(
              if (it) {
                VideoEvent.VideoEventLabel.STORAGE_PERMISSION_ON
              } else {
                VideoEvent.VideoEventLabel.STORAGE_PERMISSION_OFF
              }
            )
          )
        }
      )
      screenshotNames.observe(
        this@LiveActivity,
        {
          getCurrentTime()
          Puree.send(
            VideoEvent(
              VideoEvent.VideoEventLabel.TAKE_SCREENSHOT
            )
          )
        }
      )
    }
    playerHelper.firstFrameRendered.observe(
      this,
      {
        viewModel.currentStreaming
        getCurrentTime()
        Puree.send(
          VideoEvent(
            VideoEvent.VideoEventLabel.PLAY_MOVIE
          )
        )
        // The guide animates in two cases. In the first, a replay is available, no variant is
        // selectable and hasRestriction is exactly false; a null hasRestriction fails this case.
        // In the second, the studio-view guide has been shown and a variant is selectable.
        val shouldAnimate = (
          viewModel.isReplayAvailable.value == true && viewModel.isVariantSelectable.value != true &&
            viewModel.hasRestriction.value == false
          ) || (viewModel.guidePreferences.isStudioViewGuideShown && viewModel.isVariantSelectable.value == true)
        if (shouldAnimate) {
          (
            AnimatorInflater.loadAnimator(
              this,
              R.animator.studio_guide_animator
            ) as AnimatorSet
            ).apply {
            addListener(StudioGuideAnimatorListener(this@LiveActivity))
            setTarget(binding.stampRow)
            start()
            // Kept so that setStudioMode(false) can cancel a running guide animation.
            studioViewAnimator = this
          }
          // In the first case, isReplayAvailable is cleared so the guide doesn't replay on the
          // next first frame. In the second case, the guide preference is reset.
          if (viewModel.isVariantSelectable.value != true && viewModel.hasRestriction.value == false) {
            viewModel.isReplayAvailable.value = false
          } else if (viewModel.isVariantSelectable.value == true) {
            viewModel.guidePreferences.resetStudioViewGuide()
          }
        }
      }
    )
    playerHelper.playbackError.observe(
      this,
      {
        // A toast appears only when the flag is true, but the flag is copied into isMutedChanged
        // either way.
        if (it) {
          showToast(this, R.string.movie_is_mute)
        }
        viewModel.isMutedChanged.value = it
      }
    )
    playerHelper.playbackEnded.observe(
      this,
      {
        // Stops onStart from fetching again when the screen returns. Nothing in this class resets
        // it.
        skipInitialLoad = true
        playerHelper.release()
        screenStayLogger.stop()
        viewModel.liveTimer.stop()
        if (viewModel.isKeyboardVisible.value == true) {
          hideKeyboard()
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The commit then
        // removes any fragments still attached, all in one transaction.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.commit {
          supportFragmentManager.fragments.forEach {
            remove(it)
          }
        }
        val navDirections = if (viewModel.isSurveyVisible.value == true && viewModel.hasSurvey.value == true) {
          // The "special_time" key matches the SpecialTimeResultListener registered in onCreate.
          val navParams = SpecialTimeFinishParams("special_time", episodeId)
          destinationFactory.resolve(navParams, DefaultNavOptions)
        } else {
          val navParams = SpecialTimeFinishParams("special_time", episodeId)
          destinationFactory.resolve(navParams, DefaultNavOptions)
        }
        findNavController(this).navigate(navDirections)
      }
    )
    playerHelper.isBehindLiveWindow.observe(
      this,
      {
        // Falling behind the live window triggers a refetch rather than a seek, so playback
        // restarts from fresh episode data.
        if (it) {
          viewModel.fetchEpisode(episodeId, retryLimit)
        }
      }
    )
    // Reads the lazy id on the current thread, before the coroutine starts.
    val balloonEpisodeId = episodeId
    viewModel.viewModelScope.launch {
      viewModel.setEcBalloon(balloonEpisodeId)
    }
    binding.liveEcSpotLightView.targetView = binding.specialShopButton
    binding.liveEcSpotLightView.tapOverlay.observe(
      this,
      {
        // Tapping the spotlight overlay unmutes playback.
        viewModel.isMuted.value = false
      }
    )
    referrerEvent.observe(
      this,
      {
        val navParams = LanvaTiaParams(it, episodeId = episodeId)
        findNavController(this).navigate(
          destinationFactory.resolve(navParams, DefaultNavOptions)
        )
      }
    )
  }

  override fun setupToolbar(toolbar: MaterialToolbar, title: String) {
    setSupportActionBar(toolbar)
    setTitle(title)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  /**
   * Clears the keep-screen-on flag that onLoadEpisode sets.
   */
  override fun onDestroy() {
    super.onDestroy()
    Puree.send(
      ViewEvent(
        ViewEvent.ScreenLabel.LIVE,
        ViewEvent.ViewEventLabel.CLOSE_LIVE,
        null
      )
    )
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  private var skipInitialLoad = false
  /**
   * Holds the LiveParams parcelable from the intent. Every use of episodeId depends on it being
   * present.
   */
  private val arguments by lazy {
    intent.extras?.getParcelable<LiveParams>(EXTRA_ARGUMENTS) ?: throw IllegalStateException("Activity must have extra.")
  }

  override fun onStart() {
    super.onStart()
    // Skipped after playback has ended, so returning to the screen doesn't reload the ended
    // episode. loadEpisodeDetails runs here and again in onLoadEpisode.
    if (!skipInitialLoad) {
      viewModel.fetchEpisode(episodeId, retryLimit)
      viewModel.loadEpisodeDetails()
    }
    // With recursive false, only fragments of supportFragmentManager itself are tracked, not their
    // child fragments. It is paired with the unregister call in onStop.
    supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)

    val config = FaLiveUiController
    config.isEnabled = true
  }

  override fun onStop() {
    super.onStop()
    getCurrentTime()
    Puree.send(
      VideoEvent(
        VideoEvent.VideoEventLabel.STOP_MOVIE
      )
    )
    // The player is released on every stop. In this class, playback starts again only through
    // onLoadEpisode or setStudioMode.
    playerHelper.release()
    screenStayLogger.stop()
    viewModel.liveTimer.stop()
    FaLiveUiController.isEnabled = false
    supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
  }

  private var studioViewAnimator: AnimatorSet? = null

  // Live wall-clock position in milliseconds, falling back to the device clock
  fun getCurrentTime(): Long {
    // Adds the playlist's start time, converted from microseconds to milliseconds, to the player
    // position. For example, a startTimeUs of 2_000_000 and a position of 500 give 2500. The
    // device clock is used when there is no player, the manifest isn't HLS or it has no media
    // playlist.
    val player = playerHelper.player
    val time = player?.let { exoPlayer ->
      (exoPlayer.currentManifest as? HlsManifest)?.mediaPlaylist?.let { playlist ->
        exoPlayer.currentPosition + playlist.startTimeUs / 1000
      }
    }
    return time ?: System.currentTimeMillis()
  }

  /**
   * Switches playback between the mini player (studio mode) and a main view. The other views are
   * detached first, so only one view holds the player. The URL becomes empty when the episode or
   * the matching streaming is missing.
   */
  fun setStudioMode(isStudio: Boolean) {
    viewModel.isVariantSelectable.value = isStudio
    val (targetView, url) = if (isStudio) {
      binding.exoPlayerView.player = null
      binding.studioPlayerView.player = null
      binding.miniPlayer to viewModel.episodeLiveData.value?.getStudioViewStreaming()?.streamingUrl.orEmpty()
    } else {
      binding.miniPlayer.player = null
      studioViewAnimator?.cancel()
      binding.stampRow.visibility = View.GONE
      // Here the restriction flag picks the view, whereas onLoadEpisode picks it by episode
      // orientation.
      val playerView = if (viewModel.hasRestriction.value == true) {
        binding.exoPlayerView
      } else {
        binding.studioPlayerView
      }
      playerView to viewModel.episodeLiveData.value?.getMainStreaming()?.streamingUrl.orEmpty()
    }
    // Only a StudioPlayerView takes a maximum size, which comes from currentStreaming.
    if (targetView is StudioPlayerView) {
      viewModel.currentStreaming?.run {
        targetView.setMaxSize(maxWidth.toFloat(), maxHeight.toFloat())
      }
    }
    // Releasing before play leaves the helper with only the new stream running.
    playerHelper.run {
      release()
      play(targetView, url)
    }
  }

  fun clickHeart(view: View) {
    Timber.d("clickHeart")
    getCurrentTime()
    Puree.send(
      VideoEvent(
        VideoEvent.VideoEventLabel.TAP_HEART
      )
    )
    // True marks a heart tapped by the local user, unlike the false used for hearts received
    // through surveyItems.
    binding.heartView.addHeart(true)
  }

  fun clickStamp(view: View) {
    Timber.d("clickStamp")
    getCurrentTime()
    Puree.send(
      VideoEvent(
        VideoEvent.VideoEventLabel.TAP_STAMP
      )
    )
    viewModel.apply {
      // The first stamp tap while isChatEnabled is set resets the GM stamp-button guide and clears
      // the flag, so this happens only once per enable.
      if (isChatEnabled.value == true) {
        guidePreferences.resetGmStampButton()
        isChatEnabled.value = false
      }
    }
    val navParams = StampParams("stamp", episodeId)
    findNavController(this).navigate(
      destinationFactory.resolve(navParams, DefaultNavOptions)
    )
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    Timber.d("onTouchEvent")
    // Activity-level taps also go through consumeTap, but only on ACTION_UP.
    return if (event?.actionMasked == MotionEvent.ACTION_UP && consumeTap()) {
      true
    } else {
      super.onTouchEvent(event)
    }
  }

  /**
   * Returns true and consumes the tap only while on air. The tap hides the keyboard if it is
   * visible, otherwise it toggles isLiveStarted, with null treated as false so it becomes true.
   * Off air it returns false, so normal handling continues.
   */
  private fun consumeTap(): Boolean {
    return if (viewModel.isOnAir.value == true) {
      if (viewModel.isKeyboardVisible.value == true) {
        hideKeyboard()
      } else {
        viewModel.isLiveStarted.value = viewModel.isLiveStarted.value != true
      }
      true
    } else {
      false
    }
  }

  fun hideKeyboard() {
    val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the comment input's window token, because that input owns the keyboard.
    inputManager.hideSoftInputFromWindow(binding.commentInput.windowToken, 0)
    binding.commentInput.clearFocus()
    viewModel.isKeyboardVisible.value = false
  }

  private fun onLoadEpisode() {
    // The flag stays set until onDestroy clears it. System bars stay hidden but can be shown
    // briefly by a swipe.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    WindowCompat.getInsetsController(window, binding.root).run {
      hide(WindowInsetsCompat.Type.systemBars())
      systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    val url = viewModel.currentStreaming?.streamingUrl.orEmpty()
    // When a variant is selectable, the mini player is used. Otherwise portrait episodes go to
    // exoPlayerView and all other orientations go to studioPlayerView.
    val targetView: StyledPlayerView = if (viewModel.isVariantSelectable.value == true) {
      binding.miniPlayer
    } else {
      if (viewModel.currentEpisode?.episode?.orientation == EpisodeOrientation.PORTRAIT) {
        binding.exoPlayerView
      } else {
        binding.studioPlayerView
      }
    }
    if (targetView is StudioPlayerView) {
      viewModel.currentStreaming?.run {
        targetView.setMaxSize(maxWidth.toFloat(), maxHeight.toFloat())
      }
    }
    val streaming = viewModel.currentStreaming
    // The bitrate is only logged. It is 0 when the streaming, the selected variant or its
    // bandwidth is missing.
    val bitrate = streaming?.variants?.get(viewModel.selectedVariantIndex)?.bandwidth?.toLong() ?: 0L
    Timber.d("bitrate: $bitrate")
    playerHelper.play(targetView, url)
    viewModel.loadEpisodeDetails()
    // The stay timer starts only when no "recipes" fragment is present.
    if (supportFragmentManager.findFragmentByTag("recipes") == null) {
      screenStayLogger.start()
    }
    val episode = viewModel.episodeLiveData.value
    // Analytics are sent only for episodes with enableEventTracking. Ids are sent as strings, and
    // only the first teacher is reported.
    if (episode != null && episode.enableEventTracking) {
      analytics.setUserId(viewModel.liveSettings.userId.toString())
      val bundle = Bundle()
      bundle.putString("episode_id", episode.id.toString())
      episode.program?.let {
        bundle.putString("program_id", it.id.toString())
      }
      episode.teachers?.firstOrNull()?.let {
        bundle.putString("teacher_id", it.id.toString())
      }
      analytics.logEvent("show_live", bundle)
    }
  }

  /**
   * On resume, a bottom sheet switches the activity window to adjust-resize and shows the bars on
   * its own dialog window, while any other fragment hides them. A fragment without a view or
   * window is skipped.
   */
  private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
      val view = f.view ?: return
      val window = (
        if (f is DialogFragment) {
          f.dialog?.window
        } else {
          this@LiveActivity.window
        }
        ) ?: return
      if (f is BottomSheetDialogFragment) {
        this@LiveActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.systemBars())
      } else {
        WindowCompat.getInsetsController(window, view).run {
          hide(WindowInsetsCompat.Type.systemBars())
          systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
      }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
      // Any fragment view disables comment input until a fragment view is destroyed.
      binding.commentInput.isEnabled = false
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
      if (f is BottomSheetDialogFragment) {
        // Restores adjust-pan and hidden bars after a bottom sheet, undoing what onFragmentResumed
        // set.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        WindowCompat.getInsetsController(window, binding.root).run {
          hide(WindowInsetsCompat.Type.systemBars())
          systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
      }
      hideKeyboard()
      binding.commentInput.isEnabled = true
    }
  }

  fun clickRetry(view: View) {
    viewModel.fetchEpisode(episodeId, retryLimit)
  }

  companion object {
    const val EXTRA_ARGUMENTS = "KEY_ARGUMENTS"
  }

  /**
   * Returns false after synchronously popping one back-stack entry. With an empty stack, it
   * finishes the activity and returns true.
   */
  fun handleBack(): Boolean {
    return if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStackImmediate()
      false
    } else {
      finish()
      true
    }
  }
}
