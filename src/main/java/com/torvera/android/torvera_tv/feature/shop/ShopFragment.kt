/*
 * Hosts the shop screen as Compose content in a Hilt-injected fragment. onCreateView builds a
 * ComposeView wrapped in the app theme and hands the fragment itself to ShopScreen. onResume asks
 * the view model to fetch the shop page. Navigation arguments are read lazily on first access.
 */
package com.torvera.android.torvera_tv.feature.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding2.CardItemBinding
import app.deeplink.NavigationParams
import app.screen.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppColors
import ui.ComposeSafeWebBrowserExtendedBlockingFragment

@AndroidEntryPoint(ComposeSafeWebBrowserExtendedBlockingFragment::class)
class ShopFragment : Hilt_ShopFragment() {
    lateinit var binding: CardItemBinding

    @Inject
    lateinit var navigation: ShopPage.ShopRouter

    private val viewModel: ShopViewModel by viewModels()
    private val args: NavigationParams by lazy {
        // On first access, this throws IllegalStateException if no NavigationParams were stored
        // under this key.
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CardItemBinding.inflate(inflater)
        val view = ComposeView(requireContext())
        // Keeps the composition alive until the view tree's lifecycle is destroyed, then disposes
        // it.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            val color = AppColors.background
            AppTheme.AppTheme {
                ShopScreen(color, this@ShopFragment)
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view model's scope, so the fetch repeats on every resume and outlives the
        // fragment's view.
        viewModel.viewModelScope.launch {
            viewModel.fetchShopPage()
        }
    }


}
