/*
 * Hosts the special-shop order detail screen in a Compose view and passes it the view model and
 * the injected router. The cart id from the fragment arguments is both the order id the screen
 * shows and the id fetched on each start, so the arguments must hold SpecialShopOrderDetailParams
 * under KEY_ARGUMENTS.
 */
package app.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams
import app.screen.AppTheme
import theme.AppColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment() {

    /**
     * Supplies the terminate and payment-URL navigation that the composed screen triggers.
     */
    @Inject
    lateinit var router: OrderDetailScreen.Router

    /**
     * Scoped to this fragment, so the composition and onStart share one state holder, which
     * survives configuration changes.
     */
    private val viewModel by viewModels<OrderDetailViewModel>()

    // The navigation parameters are required; the fragment cannot work without them.
    private val navigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed rather than when
        // the view detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme.AppTheme {
                Surface(color = AppColors.background) {
                    OrderDetailScreen.Content(
                        viewModel = viewModel,
                        router = router,
                        orderId = (navigationParams as NavigationParams.SpecialShopOrderDetailParams).cartId,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen, for example from the payment screen,
        // reloads the order.
        viewModel.fetchSpecialShopOrderDetail(
            (navigationParams as NavigationParams.SpecialShopOrderDetailParams).cartId
        )
    }
}
