/*
 * Hosts a ComposeView that shows the live-cafe reservation list from a fragment-scoped view model.
 * Loading starts when the fragment is created, and the screen's retry calls the same fetch. A tap
 * resolves the reservation's detail destination from the order id and navigates through the parent
 * fragment's navigator.
 */
package purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.ComposeViewBinding
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.screen.AppTheme.AppTheme
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The purchase history pager's second tab: the user's live-cafe reservations
 * ([PurchaseHistoryScreen] over [LiveCafePurchaseHistoryViewModel]); a tapped one opens its reservation detail.
 */
@AndroidEntryPoint(Fragment::class)
class LiveCafePurchaseHistoryFragment : Hilt_LiveCafePurchaseHistoryFragment() {
    @Inject
    lateinit var destinationFactory: DestinationResolver
    /**
     * Scoped to this fragment, so the fetched orders outlive a destroyed and rebuilt view.
     */
    private val viewModel: LiveCafePurchaseHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate rather than onCreateView runs it once per fragment, not again each
        // time the pager rebuilds this page's view.
        viewModel.fetchLiveCafeOrders()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ComposeViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_cafe_purchase_history, container, false)
        // The composition is disposed with the fragment's view, not the fragment; a rebuilt view
        // composes again from the same view model.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme {
                PurchaseHistoryScreen.Content(
                    viewModel = viewModel,
                    onItemClick = { order ->
                        // The pager's page has no screen container of its own: the purchase history opens it.
                        ContextUtils.findNavigator(requireParentFragment())
                            .navigate(destinationFactory.resolve(NavigationParams.LiveCafePurchaseHistoryDetailParams(order.id)))
                    },
                    onRetryClick = viewModel::fetchLiveCafeOrders,
                    modifier = Modifier,
                )
            }
        }
        return binding.root
    }
}
