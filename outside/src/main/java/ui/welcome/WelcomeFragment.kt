package ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import app.design.AppColors
import app.design.AppTheme
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent

class WelcomeFragment : BaseWelcomeFragment() {

    val viewModel: PurchaseCache by viewModels()

    /**
     * Must be set before the content first composes, because the composable reads it.
     */
    lateinit var router: WelcomeScreen.Router

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // only as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val color = AppColors.Primary
                AppTheme {
                    WelcomeContent(
                        color,
                        this@WelcomeFragment
                    )
                }
            }
        }
    }

    /**
     * Primary status bar styling applies only while this screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColorPrimary()
        setLightSystemBars()
    }

    /**
     * Restores the transparent status bar and dark system bars that other screens expect.
     */
    override fun onPause() {
        super.onPause()
        setStatusBarTransparent()
        setDarkSystemBars()
    }
}
