/*
 * Hosts the email variant of the login screen as Compose UI inside a Hilt-injected fragment,
 * passing itself to LoginScreenContent. viewModel is scoped to this fragment. onResume and onPause
 * switch the status bar and system bar styling back and forth while the fragment is in front.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.NavigationParams
import app.di.fragment.LoginScreenContent
import app.screen.AppTheme
import theme.AppColors
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    /**
     * This is a var, so another OnCreatedListener can replace the default, which starts
     * SplashActivity through SplashNavigator.
     */
    var navigator: CreateEmailUserScreen.OnCreatedListener = SplashNavigator(this)

    val viewModel: CreateEmailUserViewModel by viewModels()

    /**
     * Read once, on first access; it throws IllegalStateException if the arguments or the
     * KEY_ARGUMENTS parcelable are missing.
     */
    val args: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val backgroundColor = AppColors.background
                AppTheme.AppTheme {
                    LoginScreenContent(
                        LoginScreenKind.EMAIL,
                        backgroundColor,
                        this@LoginFragment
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
