/*
 * Shows a paged list of episodes for a program. It takes its arguments from navigation and passes
 * them to a view model built through an injected assisted factory. Two coroutines started in
 * onCreate link the two sides: one feeds the view model's paging flow into the adapter, and the
 * other reports the adapter's load states back to the view model. onViewCreated then binds the
 * layout, the toolbar and a recycler view with a retry footer. Tapping an episode opens its detail
 * screen.
 */
package com.torvera.android.torvera_tv.ui.program_episodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.paging.footer.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.databinding.FragmentDortaZaBinding
import com.torvera.android.torvera_tv.ui.episode_detail.EpisodeDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class DortaZaFragment : Fragment() {

    @Inject
    lateinit var assistedFactory: DortaZaViewModel.Factory

    /**
     * The factory lambda runs only when viewModel is first used, so args is read then and the
     * fragment's arguments must already be set.
     */
    private val viewModel: DortaZaViewModel by viewModels {
        DortaZaViewModel.provideFactory(assistedFactory, args)
    }

    private lateinit var binding: FragmentDortaZaBinding
    private val args: DortaZaFragmentArgs by navArgs()
    private val title: String? by lazy { args.title }

    /**
     * Created with the fragment rather than the view, so paged data survives view recreation;
     * concatAdapter wraps this same adapter once.
     */
    private val adapter = DortaZaAdapter(::onClickedEpisode)
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterItem(::onRetry)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so only
            // the latest generation is shown.
            viewModel.pagingData.collectLatest {
                adapter.submitData(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                // Sends both refresh and append states with the current item count, so the view
                // model sees initial loads and page appends alike.
                viewModel.updateLoadState(it.refresh, it.append, adapter.itemCount)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDortaZaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DortaZaFragment.viewModel
            fragment = this@DortaZaFragment
            (requireActivity() as? ToolbarHost)?.setupToolbar(toolbar, title ?: "")
            swipeRefresh.setColorSchemeResources(R.color.tv_orange)
            recyclerView.adapter = concatAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun onClickedEpisode(episode: Episode) {
        val intent = EpisodeDetailActivity.createIntent(requireContext(), episode.id)
        startActivity(intent)
    }

    fun refresh() = adapter.refresh()

    fun onRetry() = adapter.retry()
}
