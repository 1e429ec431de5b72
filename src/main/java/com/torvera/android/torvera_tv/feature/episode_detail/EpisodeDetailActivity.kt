/*
 * Hosts the episode detail screen and, on first creation only, resolves an episode-detail
 * destination from an encoded episode id and navigates to it. The id comes from the first path
 * segment of the intent's data URI when there is one, otherwise from the parcelable
 * "KEY_ARGUMENTS" extra that createIntent fills. As a ToolbarHost, it lets hosted screens hand it
 * their toolbar, and it adds an up arrow only when the fragment back stack is not empty.
 */
package com.torvera.android.torvera_tv.feature.episode_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowCompat
import app.analytics2.ComposeUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.episode2.NavigationClickListener
import com.torvera.android.torvera_tv.R
import javax.inject.Inject
import navhost.getDestinationNavigator
import toolbar.ToolbarHost

@AndroidEntryPoint(AppCompatActivity::class)
class EpisodeDetailActivity : Hilt_EpisodeDetailActivity(), ToolbarHost {

    companion object {
        private const val DEFAULT_INDEX = 0

        /** The older episode-digests screen's start: the episode under the params the activity reads. */
        fun createIntent(context: Context, episodeId: Int): Intent = Intent(context, EpisodeDetailActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(episodeId, "Episode")))
    }

    @Inject lateinit var destinationFactory: DestinationResolver

    /**
     * Holds an encoded global id. A data URI whose first path segment is 42 gives
     * buildGlobalId(42, "Episode"). A URI with no path segment, or a non-numeric one, throws here.
     * Without data it falls back to arguments, which must then be EpisodeDetailActivityParams or
     * the cast throws.
     */
    private val episodeTitle by lazy {
        intent.data?.let {
            ComposeUtils.buildGlobalId(it.pathSegments[DEFAULT_INDEX].toInt(), "Episode")
        } ?: arguments.let { (it as NavigationParams.EpisodeDetailActivityParams).encodedEpisodeId }
    }

    /**
     * Maps EpisodeParams onto EpisodeDetailActivityParams with the same encoded id, so the cast in
     * episodeTitle holds for both. A missing extra throws IllegalStateException. This is only read
     * when the intent has no data URI.
     */
    private val arguments by lazy {
        intent.extras?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?.let { if (it is NavigationParams.EpisodeParams) NavigationParams.EpisodeDetailActivityParams(it.encodedEpisodeId) else it }
            ?: error("Activity must have extra.")
    }

    override fun setupToolbar(toolbar: MaterialToolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        // With an empty back stack the toolbar gets no up arrow and no navigation listener.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_episode_detail)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // On recreation the saved state is left as it is, so rotating the device does not navigate
        // again.
        if (savedInstanceState == null) {
            val params = NavigationParams.EpisodeDetailParams(episodeTitle)
            val destination = destinationFactory.resolve(params) {
                animation = NavAnimations.forwardAnimation
                restoreState = false
            }
            getDestinationNavigator().navigate(destination)
        }
    }
}
