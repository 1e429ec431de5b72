/*
 * Shows the category tab as a Compose screen inside a fragment. The tab's NavigationParams come
 * from the fragment arguments. onCreateView logs a show event, builds an ArchiveRouter and sets
 * Compose content that reads the category id, the view model and the router. onStart then asks the
 * view model to fetch that category's views, so a fetch runs each time the fragment starts, not
 * only on first creation.
 */
package app.archive2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics2.ComposeUtils
import app.analytics2.DigestTrackingEvent
import app.binding3.ComposeBaseBinding
import app.deeplink.NavigationParams
import app.screen.AppTheme.AppTheme
import app.common.ScreenBackgroundColor
import com.torvera.puree.Puree
import app.deeplink.DestinationResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
internal class ArchiveFragment : Hilt_ArchiveFragment() {
    @Inject
    lateinit var destinationResolver: DestinationResolver

    private lateinit var binding: ComposeBaseBinding
    private val viewModel: CategoryTabViewModel by viewModels()

    lateinit var router: CategoryScreen.CategoryNavigator
    /**
     * This is resolved on first use and throws IllegalStateException when the arguments are absent
     * or hold no NavigationParams under KEY_ARGUMENTS.
     */
    private val navigationParams: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any params type other than CategoryTabParams makes this cast throw.
        val params = navigationParams as NavigationParams.CategoryTabParams
        ComposeUtils.parseGlobalId(params.categoryId)
        // This is sent each time the view is created, not once per fragment instance.
        Puree.send(
            DigestTrackingEvent(
                tab = DigestTrackingEvent.DigestEventTab.CATEGORY_TAB,
                action = DigestTrackingEvent.DigestEventAction.SHOW
            )
        )
        // The router is assigned before setContent, whose content reads it, and a new router is
        // built for each view.
        router = ArchiveRouter(this, destinationResolver)
        binding = ComposeBaseBinding.inflate(inflater, container, false)
        val composeView = binding.composeView
        // The composition is disposed when the fragment's view lifecycle is destroyed, so it lives
        // as long as the inflated binding.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                Surface(modifier = Modifier, color = ScreenBackgroundColor) {
                    CategoryScreen.Screen(
                        categoryId = (this.navigationParams as NavigationParams.CategoryTabParams).categoryId,
                        viewModel = viewModel,
                        navigator = router,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.fetchViews((this.navigationParams as NavigationParams.CategoryTabParams).categoryId)
    }
}
