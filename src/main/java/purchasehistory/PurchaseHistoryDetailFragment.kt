/*
 * Shows one purchase's receipt detail. It inflates a data-bound layout, gives the layout both this
 * fragment and its view model, titles the toolbar with the order code from the navigation
 * arguments, and lists the receipt orders in a RecyclerView. The list is filled by observing the
 * view model's receiptItems, and the fetch by order id starts last. onCreateView must run before
 * onViewCreated because the binding is assigned there, and the arguments must hold
 * EcPurchaseHistoryDetailParams or the casts throw.
 */
package purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ComplexScreenBindingBase
import app.deeplink.NavigationParams
import app.ui.ToolbarHost
import androidx.fragment.app.Fragment
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen in charge of visualise the detail for a given purchase.
 */
@AndroidEntryPoint(Fragment::class)
class PurchaseHistoryDetailFragment : Hilt_PurchaseHistoryDetailFragment() {

    // The fragment itself owns the view model store
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Scoped to this fragment's own store, so the view model lives as long as the fragment and not
     * the activity.
     */
    private val viewModel by createViewModelLazy(
        PurchaseHistoryDetailViewModel::class,
        { ownerLazy.value.viewModelStore },
        { ownerLazy.value.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )

    val args by lazy {
        // Read lazily on first use; a missing bundle or key fails with an IllegalStateException.
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }

    private val adapter: ReceiptOrderAdapter = ReceiptOrderAdapter(ReceiptOrderAdapter.diffCallback)

    private lateinit var binding: ComplexScreenBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_purchase_history_detail, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            firstViewModel = this@PurchaseHistoryDetailFragment
            secondViewModel = viewModel
        }

        (requireActivity() as ToolbarHost).setupToolbar(binding.toolbar, getString(R.string.purchaseDetailToolbarTitle_automatic) + (args as NavigationParams.EcPurchaseHistoryDetailParams).orderCode)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel.receiptItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Each run of onViewCreated, such as after the view is recreated, requests the detail
        // again.
        viewModel.getEcReceiptDetail((args as NavigationParams.EcPurchaseHistoryDetailParams).id)
    }
}
