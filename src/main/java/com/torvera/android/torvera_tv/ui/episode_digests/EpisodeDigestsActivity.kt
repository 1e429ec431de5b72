/*
 * Shows a list of episode digests as a full-screen pager of videos with one tab per digest, and
 * sends usage logs through Puree. The launch intent carries the digests, the referrer and a start
 * id, each read lazily on first use. A single DigestPlayer is shared by all pages: on every page
 * selection and on each start, renderPlayer clears every page layout and inflates a fresh player
 * view into the chosen page only. When playback ends, the pager moves to the next page, or the
 * activity finishes after the last one. onStop releases the player and onStart binds it again for
 * the current index.
 */
package com.torvera.android.torvera_tv.ui.episode_digests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.util.puree.logs.EpisodeDigestLog
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.databinding.ActivityEpisodeDigestsBinding
import com.torvera.android.torvera_tv.databinding.ItemEpisodeDigestBinding
import com.torvera.android.torvera_tv.databinding.ItemEpisodeDigestTeacherBinding
import com.torvera.android.torvera_tv.exoplayer.DigestPlayer
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.puree.Puree
import com.google.android.exoplayer2.ui.PlayerView

class EpisodeDigestsActivity : AppCompatActivity() {
    companion object Launcher {
        fun createIntent(
            packageContext: Context,
            digests: List<EpisodeDigest>,
            referrer: EpisodeDigestLog.Referrer,
            startId: Int = 0,
        ): Intent {
            // The extra keys here must match the ones read back by the lazy properties below.
            return Intent(packageContext, EpisodeDigestsActivity::class.java).apply {
                putParcelableArrayListExtra("digests", ArrayList(digests))
                putExtra("referrer", referrer)
                putExtra("start_id", startId)
            }
        }
    }

    private val player: DigestPlayer by lazy { DigestPlayer(this) }

    /**
     * Index of the page whose video is bound. It is set only in onPageSelected and is read by the
     * logs, handleLiveContinueClick and onStart.
     */
    private var currentIndex = 0

    /**
     * Throws IllegalArgumentException if the activity was started without the digests extra.
     */
    private val digests: List<EpisodeDigest> by lazy {
        intent.getParcelableArrayListExtra<EpisodeDigest>("digests")
            ?: throw IllegalArgumentException("episode digests is not set")
    }

    /**
     * Sized to the digest count, so page i corresponds to digests[i].
     */
    private val adapter: EpisodeDigestsPagerAdapter by lazy { EpisodeDigestsPagerAdapter(this, digests.size) }

    private val referrer: EpisodeDigestLog.Referrer by lazy {
        // The non-null cast fails if the referrer extra is missing.
        intent.getSerializableExtra("referrer") as EpisodeDigestLog.Referrer
    }

    /**
     * Defaults to 0 when the extra is absent.
     */
    private val startId by lazy { intent.getIntExtra("start_id", 0) }

    private lateinit var binding: ActivityEpisodeDigestsBinding

    /**
     * Every page is emptied first, so the shared player is attached to at most one PlayerView at a
     * time.
     */
    private fun renderPlayer(position: Int) {
        // Detach all views from their parent
        for (i in 0 until adapter.count) {
            val pageLayout = adapter.getLayout(i)

            for (childIndex in 0 until pageLayout.childCount) {
                val child = pageLayout.getChildAt(childIndex)

                if (child is PlayerView) {
                    // Unbinding the player before the views are removed keeps the discarded view
                    // from holding the shared player.
                    child.player = null
                }
            }

            pageLayout.removeAllViews()
        }

        // Get page content and add to view
        val pageLayout = adapter.getLayout(position)
        val digest = digests[position]
        // A new item is inflated on every call with no parent; it is attached to the page
        // container at the end.
        val itemEpisodeDigest = ItemEpisodeDigestBinding.inflate(LayoutInflater.from(this), null, false)
        val exoPlayerView = itemEpisodeDigest.exoPlayerView
        player.bind(
            playerView = exoPlayerView,
            videoUrl = digest.videoUrl,
            description = digest.title,
            thumbnail = digest.thumbnailUrl,
        )
        pageLayout.addView(itemEpisodeDigest.root)
    }

    private fun selectCurrentTab() {
        // This local shadows the field, which stays 0 until a page is selected. For example, if
        // startId matches the third digest, the result is 2 and tab 2 is selected; if nothing
        // matches, the result is -1 and the first page stays.
        val currentIndex = digests.indexOfFirst { it.id == startId }
        if (currentIndex != -1) {
            // The selection is posted to a later main-thread message instead of running during
            // onCreate; selecting the tab moves the pager and triggers onPageSelected.
            Handler(Looper.getMainLooper()).post { binding.tabLayout.getTabAt(currentIndex)?.select() }
        }
    }

    private fun setupPager() {
        // The observer is tied to this activity's lifecycle. It logs completion for the current
        // digest, then advances.
        player.playbackEnded.observe(this) {
            Puree.send(EpisodeDigestLog.playbackCompleted(digests[currentIndex].episodeId, referrer))
            advanceOrFinish()
        }

        // Setup ViewPager
        binding.exoPlayerViewPager.adapter = adapter
        binding.exoPlayerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                renderPlayer(position)
                player.play()
                // The index is updated after the player is bound and started; renderPlayer uses
                // the position argument, not the field.
                currentIndex = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // Only the layout flag is set here; the player's volume is not changed.
        binding.volumeOn = true
    }

    /**
     * Logs a tap with the player position on ACTION_DOWN. It returns false, so the touch is not
     * consumed and the tab still receives it.
     */
    private class DigestTouchListener(
        private val digest: EpisodeDigest,
        private val activity: EpisodeDigestsActivity,
        @Suppress("UNUSED_PARAMETER") private val inflater: LayoutInflater,
    ) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                Puree.send(EpisodeDigestLog.tapped(digest.episodeId, activity.referrer, activity.player.currentPosition))
            }
            return false
        }
    }

    private fun setupTabs() {
        // Tabs are created from the adapter's pages, so each getTabAt(index) matches
        // digests[index].
        binding.tabLayout.setupWithViewPager(binding.exoPlayerViewPager)
        val inflater = LayoutInflater.from(this)
        digests.forEachIndexed { index, digest ->
            val itemEpisodeDigestTeacher = ItemEpisodeDigestTeacherBinding.inflate(inflater, null, false)
            itemEpisodeDigestTeacher.digest = digest
            itemEpisodeDigestTeacher.root.setOnTouchListener(DigestTouchListener(digest, this, inflater))
            itemEpisodeDigestTeacher.executePendingBindings()
            binding.tabLayout.getTabAt(index)?.customView = itemEpisodeDigestTeacher.root
        }
    }

    fun handleCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
        // The log uses the episode of the page that was current when close was pressed.
        Puree.send(EpisodeDigestLog.closed(digests[currentIndex].episodeId, referrer))
    }

    fun handleLiveContinueClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val currentDigest = digests[currentIndex]
        // Opens the episode detail screen on top of this one; this activity is not finished.
        startActivity(EpisodeDetailActivity.createIntent(this, currentDigest.episodeId))
        Puree.send(EpisodeDigestLog.liveContinued(currentDigest.episodeId, referrer, player.currentPosition))
    }

    private fun advanceOrFinish() {
        // With 3 pages and currentItem 1, 1 < 2, so the pager moves to page 2. On page 2 the
        // activity finishes.
        if (binding.exoPlayerViewPager.currentItem < adapter.count - 1) {
            binding.exoPlayerViewPager.setCurrentItem(binding.exoPlayerViewPager.currentItem + 1, true)
        } else {
            finish()
        }
    }

    fun handleMuteClick(@Suppress("UNUSED_PARAMETER") v: View) {
        player.setVolumeOn(false)
        // Keeps the layout's volume flag in step with the player.
        binding.volumeOn = false
        Puree.send(EpisodeDigestLog.volumeChanged(isMuted = true))
    }

    fun handleVolumeClick(@Suppress("UNUSED_PARAMETER") v: View) {
        player.setVolumeOn(true)
        binding.volumeOn = true
        Puree.send(EpisodeDigestLog.volumeChanged(isMuted = false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_digests)
        binding.lifecycleOwner = this
        binding.handler = this
        // Keeps the screen on while the digests are shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Puree.send(EpisodeDigestLog.opened(referrer))

        setupPager()
        setupTabs()
        selectCurrentTab()
    }

    override fun onResume() {
        super.onResume()
        val controller = WindowCompat.getInsetsController(window, binding.root)
        // Done in onResume, so the system bars are hidden again each time the activity comes back.
        // A swipe shows them only briefly.
        controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller?.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onStart() {
        super.onStart()
        // Rebinds the player released in onStop to the current page's new view. Playback itself is
        // started only in onPageSelected.
        renderPlayer(currentIndex)
    }

    override fun onStop() {
        super.onStop()
        player.release()
    }
}
