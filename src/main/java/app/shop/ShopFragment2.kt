/*
 * Shows the shop as a pull-to-refresh list whose rows come from ShopViewModel.items and are drawn
 * by ShopAdapter. The binding is inflated in onCreateView and wired to the view model and adapter
 * in onViewCreated. onResume logs a view event and refetches the cart. Product taps resolve a
 * navigation destination. Read-more taps rewrite the view model's stateData so that hidden
 * products appear in place.
 */
package app.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.R
import app.analytics2.AnalyticsEvent
import app.binding3.AbstractRefreshableListBinding
import app.cart.ui.DetailViewModel
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.compat.ContextUtils
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ShopFragment2 : Hilt_ShopFragment2() {
    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var binding: AbstractRefreshableListBinding
    val shopViewModel by viewModels<ShopViewModel>()
    private val eventViewModel by activityViewModels<DetailViewModel>()

    /**
     * Built with the fragment, so adapter clicks call back into the two handlers below.
     */
    private val shopAdapter = ShopAdapter(::onClickProduct, ::onClickReadMore)

    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = AbstractRefreshableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs again and reloads the cart.
        Puree.send(AnalyticsEvent(AnalyticsEvent.Type.SHOW_SHOP))
        shopViewModel.getCart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setListModel(this@ShopFragment2)
            setRefreshModel(shopViewModel)

            // SwipeRefreshLayout
            mRefreshLayout.setColorSchemeResources(R.color.green)

            // RecyclerView
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mRecyclerView.adapter = shopAdapter
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        shopViewModel.items.observe(viewLifecycleOwner) { items ->
            shopAdapter.submitList(items)
        }

        shopViewModel.getSpecialShopPanel(false)
        // The DetailViewModel is activity-scoped, so its events can come from other screens; each
        // one scrolls this list to the top.
        eventViewModel.event.observe(viewLifecycleOwner) { binding.mRecyclerView.scrollToPosition(0) }
    }

    private fun onClickProduct(product: ShopItem.Product) {
        Puree.send(AnalyticsEvent(AnalyticsEvent.Type.TAP_PRODUCT))
        // The destination depends only on the product's ecProductRuleId.
        val params = NavigationParams.EcProductRuleDetailParams(product.ecProductRuleId)
        destinationFactory
            .resolve(
                params,
                DefaultDestination
            )
            .let { destination ->
                ContextUtils.findNavigator(this).navigate(destination)
            }
    }

    private fun onClickReadMore(index: Int, readMore: ShopItem.ReadMore) {
        // Needs stateData to hold a value already, or the !! throws.
        val oldList = shopViewModel.stateData.value!!.shops.toMutableList()
        // Replaces the read-more row with its hidden products at the same position, e.g. shops [A,
        // R, B] at index 1 with hidden [P, Q] becomes [A, P, Q, B].
        oldList.removeAt(index)
        oldList.addAll(index, readMore.hideProducts)
        // copy keeps the loading and error flags and swaps in only the new shops list.
        shopViewModel.stateData.value = shopViewModel.stateData.value!!.copy(
            shops = oldList.toList()
        )
    }
}
