/*
 * Shows the splash composable while clearing stored state and restarting the splash activity with
 * the logout flag set. The composition is disposed when the view tree's lifecycle owner is
 * destroyed. In onViewCreated, the view model's user cache and quavoLixPreference are cleared
 * first, then SplashActivity.start runs.
 */
package app.deeplink2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View ? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(SplashComposables.splashContent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            firebaseUserRepository.clearUserCache()
            quavoLixPreference.clear()
        }

        SplashActivity.start(requireContext(), extraFlagLogout = true)
    }
}
