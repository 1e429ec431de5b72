/*
 * Shows the viewer's favourite episodes as a paged list of cards inside a data-bound layout with a
 * toolbar, and opens an episode's detail when a card is tapped. onCreateView inflates the layout,
 * keeps the binding and fills its ComposeView with FavoriteScreen; onViewCreated then hands the
 * binding's toolbar to the hosting activity. FavoriteScreen collects the view model's paging flow,
 * picks a loading, error or content state from the refresh load, and passes openEpisode down to
 * every card.
 */
package app.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart.ui.ItemCard
import app.common.ScreenBackgroundColor
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.screen.AppTheme.AppTheme
import app.screen.ScreenState
import app.screen.ScreenStateContent
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import favoritebinding.FragmentFavoriteBinding
import javax.inject.Inject
import toolbar.ToolbarHost

/**
 * The menu's favourite list (NavigationParams.FavoriteParams): the viewer's favourite episodes as cards under
 * the toolbar; a tapped episode opens its detail.
 */
@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment() {
    @Inject
    lateinit var destinationResolver: DestinationResolver

    /**
     * Set in onCreateView and read in onViewCreated; the fragment lifecycle runs them in that
     * order, and reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFavoriteBinding
    private val viewModel: FavoriteViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false)
        // Disposes the composition with the fragment's view lifecycle rather than on window
        // detach.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = ScreenBackgroundColor) {
                    FavoriteScreen(viewModel, ::openEpisode)
                }
            }
        }
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is set. The toolbar gets the favourite-list title only
     * when the activity implements ToolbarHost; under any other activity the as? cast yields null
     * and the step is skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.menu_item_favorite_list))
    }

    /** Live or ended alike, a favourite opens its episode's detail. */
    private fun openEpisode(episodeId: String, @Suppress("UNUSED_PARAMETER") programId: String) {
        // programId is not used; it is there so the function fits the (String, String) callback
        // that FavoriteScreen passes to ItemCard.
        val destination = destinationResolver.resolve(NavigationParams.EpisodeDetailParams(episodeId)) {
            animation = NavAnimations.forwardAnimation
        }
        ContextUtils.findNavigator(this).navigate(destination)
    }
}

/** The favourites under the first load's loading and error states (retry loads again). */
@Composable
private fun FavoriteScreen(viewModel: FavoriteViewModel, onEpisodeClick: (String, String) -> Unit) {
    // Reading an item by index below tells paging which position is shown, which triggers loading
    // the next page as the list nears its end.
    val episodes = viewModel.episodes.collectAsLazyPagingItems()
    // Only the refresh load decides the state, so a pending or failed append keeps the list on
    // screen; NotLoading counts as content, even with no items.
    val state = when (episodes.loadState.refresh) {
        is LoadState.Loading -> ScreenState.LoadingStateInstance
        is LoadState.Error -> ScreenState.ErrorStateInstance
        else -> ScreenState.ContentStateInstance
    }
    // On error, retry asks the paging items to run the failed load again.
    ScreenStateContent.StateContent(state, ScreenBackgroundColor, onRetry = episodes::retry, modifier = Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
            // An item can be null while it is a placeholder; such a row draws nothing.
            items(episodes.itemCount) { index ->
                episodes[index]?.let { ItemCard(it, Modifier.fillMaxWidth(), onEpisodeClick) }
            }
        }
    }
}
