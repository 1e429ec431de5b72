/*
 * Hosts the cart screen inside a Hilt-injected fragment. On view creation it builds the navigator
 * from the injected resolver, then returns a ComposeView showing the themed cart content. Each
 * time the fragment starts, it asks the view model to load the cart detail. The router must be
 * assigned before setContent, because CartScreenContent reads fragment.router during composition.
 */
package app.cart.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.cart.orders.CartScreen.Navigator
import app.common.AppColors
import app.screen.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.deeplink.DestinationResolver
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment() {
    @Inject
    lateinit var destinationResolver: DestinationResolver
    lateinit var router: Navigator

    val viewModel: CartViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        router = CartNavigatorImpl(this, destinationResolver)
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the view tree's lifecycle, so it is disposed with
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.AppTheme {
                    CartBackgroundContent(
                        color = AppColors.cartBackground,
                        fragment = this@CartFragment,
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment reloads the cart; the work is scoped
        // to the view model, not the view.
        viewModel.viewModelScope.launch { viewModel.getCartDetailCoroutine() }
    }
}
