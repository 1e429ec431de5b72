/*
 * Hosts the episode detail navigation graph and gives the graph's start destination the episode
 * ID, taken from a deep-link URI or from intent extras. The companion's createIntent builds the
 * extras form of the launch intent. Fragments in the graph can ask this activity, as a
 * ToolbarHost, to install their toolbar with an up arrow.
 */
package com.torvera.android.torvera_tv.ui.episode_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpisodeDetailActivity : AppCompatActivity(), ToolbarHost {

    private val args by navArgs<EpisodeDetailActivityArgs>()
    private val episodeId: Int by lazy {
        // A deep-link URI takes priority: its first path segment is parsed as the ID, so a path
        // ending in /42 gives 42. Without a URI, the navArgs extras supply the ID. A URI with no
        // path segments, or with a non-numeric first one, throws.
        intent.data?.let { it.pathSegments[0].toInt() } ?: args.episodeId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_episode_detail)

        // The host is created only on first creation, because after recreation the fragment
        // manager restores the existing NavHostFragment.
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment.create(
                R.navigation.episode_detail_nav_graph,
                EpisodeDetailArgs(episodeId).toBundle()
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // When the graph has nothing left to pop, going up from its start destination closes the
        // activity.
        return if (navHostFragment.navController.navigateUp()) {
            true
        } else {
            finish()
            true
        }
    }

    override fun setupToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        fun createIntent(context: Context, episodeId: Int) =
            Intent(context, EpisodeDetailActivity::class.java).apply {
                putExtras(EpisodeDetailActivityArgs(episodeId).toBundle())
            }
    }
}
