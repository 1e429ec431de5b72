/*
 * Hosts the welcome screen in a Compose view. Creating the view first builds the router from the
 * fragment and the injected resolver, then sets themed content that reads the view model and
 * router back from the fragment. Resuming applies the primary status bar colour and light system
 * bars, and pausing applies a transparent status bar and dark system bars.
 */
package ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.DestinationResolver

import app.screen.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppColors
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent

@AndroidEntryPoint(Fragment::class)
class WelcomeFragment : Hilt_WelcomeFragment() {

    @Inject
    lateinit var destinationResolver: DestinationResolver

    val viewModel: WelcomeViewModel by viewModels()

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var router: WelcomeScreen.Router

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        router = WelcomeRouter(this, destinationResolver)
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed, not
            // merely until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val color = AppColors.primary
                AppTheme.AppTheme {
                    WelcomeContent(
                        color,
                        this@WelcomeFragment
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColorPrimary()
        setLightSystemBars()
    }

    override fun onPause() {
        super.onPause()
        setStatusBarTransparent()
        setDarkSystemBars()
    }
}
