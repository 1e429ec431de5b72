package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams
import app.di.fragment.LoginScreenContent
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent

class LoginFragment : Fragment() {

    /**
     * Must be assigned before first use, or access throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: CreateEmailUserScreen.OnCreatedListener

    val viewModel: CreateEmailUserViewModel by viewModels()

    /**
     * Resolved on first access; throws IllegalStateException if arguments lack "KEY_ARGUMENTS".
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
            // Composition is disposed with the view's lifecycle, so it follows view recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val backgroundColor = AppColors.background
                AppTheme {
                    LoginScreenContent(
                        LoginScreenKind.EMAIL,
                        backgroundColor,
                        this@LoginFragment
                    )
                }
            }
        }
    }

    /**
     * Applies this screen's bar styling on every resume.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColorPrimary(this)
        setLightSystemBars(this)
    }

    /**
     * Reverts to transparent, dark bars on pause so later screens keep no primary styling.
     */
    override fun onPause() {
        super.onPause()
        setStatusBarTransparent(this)
        setDarkSystemBars(this)
    }
}
