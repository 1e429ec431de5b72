/*
 * Hosts the Compose order-detail screen inside a view-binding layout that carries a toolbar. The
 * order id comes from the NavigationParams parcelable in the fragment arguments. That id is passed
 * to the screen and also to viewModel.getPeekOrderDetail every time the fragment starts. The
 * toolbar subtitle starts as a generic label and switches to the reservation number once
 * viewModel.orderId emits a non-empty value.
 */
package purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import toolbar.ToolbarHost
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeToolbarBinding
import app.deeplink.NavigationParams
import app.screen.AppTheme.AppTheme
import theme.BackgroundColor

@AndroidEntryPoint(Fragment::class)
class ReservationDetailFragment : Hilt_ReservationDetailFragment() {
    private lateinit var binding: ComposeToolbarBinding

    /**
     * This is read lazily on first use. Missing arguments throw IllegalStateException, and
     * arguments of any type other than the live-cafe detail params throw ClassCastException at the
     * casts below.
     */
    private val navigationParams: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    private val viewModel: OrderDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeToolbarBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // The composition is disposed when the view's lifecycle is destroyed, not when the
                // view detaches, so it survives detach/reattach while the view lives.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = BackgroundColor
                        ) {
                            LiveCafeOrderDetailScreen.OrderDetailScreen(
                                viewModel = viewModel,
                                liveCafeOrderId = (navigationParams as NavigationParams.LiveCafePurchaseHistoryDetailParams).id,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * The request is issued again on every start, so the detail is reloaded whenever the fragment
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()

        viewModel.getPeekOrderDetail((navigationParams as NavigationParams.LiveCafePurchaseHistoryDetailParams).id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null or empty ids are ignored, so they never reset the subtitle to the default label.
        viewModel.orderId.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                setToolbarSubtitle(it)
            }
        }
        // LiveData delivers a cached value only once the view lifecycle reaches started, which is
        // after this call. So the default set here is replaced by an already-known id.
        setToolbarSubtitle(null)
    }

    /**
     * This needs binding to be initialized, so it must only be called after onCreateView. If the
     * activity is not a ToolbarHost, nothing happens.
     */
    private fun setToolbarSubtitle(reservationId : String?) {
        val subtitle = if (!reservationId.isNullOrEmpty()) {
            "予約番号：${reservationId}"
        } else {
            "予約詳細"
        }
        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, subtitle)
    }
}
