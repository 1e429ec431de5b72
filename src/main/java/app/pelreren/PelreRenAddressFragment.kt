/*
 * Hosts the Compose shipping-address form in a fragment and serves as the form's ShippingRouter,
 * turning its callbacks into navigator calls. The navigation params are read from the
 * "KEY_ARGUMENTS" argument and supply the cart id to the screen. The privacy-policy URL is built
 * from the info site base and a string resource. Closing the screen, opening the privacy page and
 * moving on after a saved address all go through ContextUtils.findNavigator.
 */
package app.pelreren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.endpoint.EndpointResolver
import app.screen.AppTheme
import app.shop.pelreren.PelreRenAddressScreen
import app.shop.pelreren.PelreRenAddressViewModel
import app.shop.pelreren.ShippingRouter
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The cart's shipping address (NavigationParams.PelreRenAddressParams): the form of PelreRenAddressScreen; a
 * saved address goes on to the special-shop order of the cart.
 */
@AndroidEntryPoint(Fragment::class)
class PelreRenAddressFragment : Hilt_PelreRenAddressFragment(), ShippingRouter {
    @Inject
    lateinit var destinationResolver: DestinationResolver

    @Inject
    lateinit var endpoints: EndpointResolver

    private val viewModel: PelreRenAddressViewModel by viewModels()

    /**
     * Read once, on first use during composition, after the arguments are attached.
     * requireArguments throws if there are none, and the cast throws if they hold another
     * NavigationParams type.
     */
    private val params by lazy {
        requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS") as NavigationParams.PelreRenAddressParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, so it is rebuilt
            // with the new view when the fragment comes back from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.AppTheme {
                    PelreRenAddressScreen(viewModel, this@PelreRenAddressFragment, params.cartId, privacyPolicyUrl())
                }
            }
        }

    /**
     * Rebuilt on each call by joining with a slash: base B and path P give "B/P".
     */
    private fun privacyPolicyUrl() = endpoints.infoSiteUrl + "/" + getString(R.string.privacy_policy_path)

    /**
     * Passes null to the navigator's terminate, which leaves the screen.
     */
    override fun terminate() = ContextUtils.findNavigator(this).terminate(null)

    /**
     * Opens a single web page titled with the privacy_policy string, with the forward animation.
     */
    override fun navigateToPrivacyPolicy() = ContextUtils.findNavigator(this).navigate(
        destinationResolver.resolve(NavigationParams.SingleWebPageParams(privacyPolicyUrl(), getString(R.string.privacy_policy))) {
            animation = NavAnimations.forwardAnimation
        }
    )

    /**
     * The tenant id from the form becomes the special-shop order's id on the next screen.
     */
    override fun onAddressSaved(tenantId: Int) = ContextUtils.findNavigator(this).navigate(
        destinationResolver.resolve(NavigationParams.SpecialShopOrderDetailParams(tenantId)) {
            animation = NavAnimations.forwardAnimation
        }
    )
}
