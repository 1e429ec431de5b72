/*
 * Shows the user's favorite episodes as a paged list with a retry footer, and logs taps, screen
 * views and time on screen through Puree. The view model is built from an injected factory and a
 * page size read from resources. Its episode flow is submitted to the adapter, and the adapter's
 * load states and item count go back to it through updateState. Tapping an episode logs the tap
 * and navigates to that episode by id. Dialog events and actions from the activity-scoped shared
 * view model are observed on the view lifecycle.
 */
package com.torvera.android.torvera_tv.favorite.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.appcore.paging.loadstate.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.ui.main.MainShareViewModel
import com.torvera.android.torvera_tv.appcore.ui.util.showDialog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.FavoriteLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PanelTapLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.favorite.FavoriteNavDirections
import com.torvera.android.torvera_tv.favorite.R
import com.torvera.android.torvera_tv.favorite.databinding.FragmentFavoriteBinding
import com.torvera.puree.Puree
import kotlinx.coroutines.flow.collectLatest

class FavoriteFragment : BaseFavoriteFragment() {

    private lateinit var binding: FragmentFavoriteBinding

    /**
     * Must be assigned before favoriteViewModel is first read, because the view model factory
     * passes it to FavoriteViewModel.create.
     */
    lateinit var assistedFactory: FavoriteViewModel.Factory

    private val favoriteViewModel: FavoriteViewModel by viewModels {
        FavoriteViewModel.create(
            assistedFactory,
            resources.getInteger(R.integer.favorite_page_size)
        )
    }

    private val mainShareViewModel: MainShareViewModel by activityViewModels()

    private val adapter = FavoriteEpisodeAdapter(::onClickEpisode)

    /**
     * Lazy so the footer wraps the adapter only once; its retry item calls onRetry, which asks the
     * adapter to retry after a failed load.
     */
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterItem { onRetry() }) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Logs a panel tap first, then a live tap when archive is null or an archive tap otherwise,
     * and only then navigates to the episode by id.
     */
    private fun onClickEpisode(episode: Episode) {
        Puree.c(PanelTapLogs.tapFavoriteEpisode(episode.id))
        when (episode.archive) {
            null ->
                Puree.c(FavoriteLogs.tapLiveEpisode(episode.id))
            else ->
                Puree.c(FavoriteLogs.tapArchiveEpisode(episode.id))
        }
        val direction =
            FavoriteNavDirections.actionToEpisode(episode.id)
        findNavController().navigate(direction)
    }

    fun refresh() {
        adapter.refresh()
    }

    fun onRetry() {
        adapter.retry()
    }

    override fun onResume() {
        super.onResume()
        Puree.c(FavoriteLogs.screenView())
    }

    override fun onStart() {
        super.onStart()
        favoriteViewModel.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view lifecycle lets the layout observe the view model, and
        // handler makes this fragment available to the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = favoriteViewModel
        binding.handler = this
        binding.swipeRefresh.setColorSchemeResources(R.color.favorite_refresh_indicator)
        binding.recyclerEpisode.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerEpisode.adapter = concatAdapter
        // Each dialog event shows a non-cancelable dialog built from fixed string resources.
        favoriteViewModel.dialogEvent.observe(viewLifecycleOwner, Observer {
            showDialog(
                cancelable = false,
                title = getString(R.string.favorite_dialog_title),
                message = getString(R.string.favorite_dialog_message),
                positiveText = getString(R.string.favorite_dialog_positive)
            )
        })
        mainShareViewModel.actionEvent.observe(viewLifecycleOwner, Observer {
            k.a.a.a("scrollToTop")
            binding.recyclerEpisode.s1(0)
        })
        // The timer is attached to the fragment's lifecycle, not the view's, so it measures from
        // each fragment ON_START to the next ON_STOP.
        this.lifecycle.addObserver(screenStayTimer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observe the paging data changes
        lifecycleScope.i {
            // collectLatest cancels a submission that is still running when newer paging data
            // arrives.
            favoriteViewModel.episodeFlow.collectLatest {
                adapter.submitData(it)
            }
        }
        // Observe the loading status
        lifecycleScope.i {
            adapter.loadStateFlow.collectLatest {
                // Passes each load-state change back to the view model along with the adapter's
                // current item count.
                favoriteViewModel.updateState(
                    it.e(),
                    it.b(),
                    adapter.itemCount
                )
            }
        }
    }

    /**
     * Built at construction time, with FAV_MAIN_LIVE used both as the log prefix and as the logged
     * view.
     */
    private val screenStayTimer = ScreenStayTimer(
        logPrefix = ScreenStayLog.View.FAV_MAIN_LIVE.value,
        callback = ::logScreenStay
    )

    /**
     * Receives the stay duration in milliseconds from the timer and sends it as a ScreenStayLog.
     */
    private fun logScreenStay(duration: Int) {
        ScreenStayLog(
            ScreenStayLog.View.FAV_MAIN_LIVE,
            duration
        ).also {
            Puree.c(it)
        }
    }
}
