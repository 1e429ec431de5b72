/*
 * Hosts the episode detail screen in a ComposeView and reloads the episode each time the fragment
 * starts. Hilt injects the router, the view model is scoped to this fragment, and the arguments
 * are read lazily from the bundle. headerBinding is assigned before onCreateView returns, so it is
 * set before the view is attached and composed.
 */
package app.episode2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding2.EcProductCartButtonBinding
import app.deeplink.NavigationParams
import app.ui.getStatusBarHeight
import app.screen.AppTheme
import app.screen.ThemeColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EpisodeDetailFragment : Hilt_EpisodeDetailFragment() {

    @Inject
    lateinit var viewModelFactory: EpisodeDetailScreen.EpisodeDetailRouter

    /**
     * A missing bundle or key throws only on first access, not when the fragment is created.
     */
    val args: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")

    }
    private lateinit var binding: FragmentEpisode2Binding
    lateinit var headerBinding: EcProductCartButtonBinding

    val viewModel by viewModels<ComposeEpisodeDetailViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Read once per view creation and passed to the content as its padding value.
        val statusBarHeight = requireActivity().getStatusBarHeight()

        binding = FragmentEpisode2Binding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Ties disposal of the composition to the view's lifecycle, so it is released when the
            // view is destroyed, even though the fragment and its view model can outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {

                AppTheme.AppTheme() {
                    EpisodeDetailContent(bgColor = ThemeColors.white, this@EpisodeDetailFragment, statusBarHeight)
                }
            }
        }

        headerBinding = EcProductCartButtonBinding.inflate(inflater)

        return binding.root
    }


    /**
     * Runs on every start, so returning to this screen reloads both the episode and the cart.
     */
    override fun onStart() {
        super.onStart()

        (args as NavigationParams.EpisodeDetailParams).let {
            viewModel.fetchEpisodeDetailAndCart(it.encodedEpisodeId)
        }
    }

}
