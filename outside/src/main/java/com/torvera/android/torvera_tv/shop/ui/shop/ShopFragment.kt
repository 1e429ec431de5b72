/*
 * Lists shop products in a pull-to-refresh list, logs page views and product clicks, and opens
 * product pages in a web page activity. ShopViewModel owns the data and the loading: the fragment
 * observes its item list, URL event and retry event, starts a load when the view is created, and
 * passes clicks back to it. An activity-scoped shared event scrolls the list back to the top.
 */
package com.torvera.android.torvera_tv.shop.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.appcore.ui.ec.EcWebPageActivity
import com.torvera.android.torvera_tv.appcore.ui.main.MainShareViewModel
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ShopLogs
import com.torvera.android.torvera_tv.shop.ShopColors
import com.torvera.android.torvera_tv.shop.ShopStrings
import com.torvera.android.torvera_tv.shop.databinding.FragmentShopBinding
import com.torvera.puree.Puree

class ShopFragment : BaseShopFragment() {

    private val shopViewModel: ShopViewModel by viewModels()
    /**
     * Activity scope, so this instance is shared with other fragments in the same host activity.
     */
    private val mainShareViewModel: MainShareViewModel by activityViewModels()
    private lateinit var binding: FragmentShopBinding

    private val adapter = ShopAdapter(
        onClickProduct = ::onClickProduct,
        onClickReadMore = ::onClickReadMore
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sent from onStart, so a page view is logged each time the fragment becomes visible
        // again, not only on creation.
        Puree.send(ShopLogs.pageView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        binding.setViewModel(shopViewModel)

        binding.swipeRefreshLayout.setColorSchemeResources(ShopColors.refreshIndicator)

        binding.recyclerProduct.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerProduct.adapter = adapter

        // Observers use the view lifecycle, so they are dropped when the view is destroyed and
        // added again when it is recreated.
        shopViewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        shopViewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            openWebPage(url)
        }
        shopViewModel.retryEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), ShopStrings.toastMessage, Toast.LENGTH_SHORT).show()
        }
        // Runs after the observers are registered, so the results reach the adapter and the toast.
        shopViewModel.loadItems()

        mainShareViewModel.actionEvent.observe(viewLifecycleOwner) {
            binding.recyclerProduct.scrollToPosition(0)
        }
    }

    /**
     * refresh and reload both request a load with true.
     */
    fun refresh() {
        shopViewModel.loadItems(true)
    }

    fun reload() {
        shopViewModel.loadItems(true)
    }

    private fun onClickProduct(product: Shop.Product) {
        Puree.send(
            ShopLogs.clickProduct(
                product.itemCode,
                product.name,
                product.price
            )
        )
        // The URL does not come back from this call; it arrives later through openUrlEvent, which
        // then calls openWebPage.
        shopViewModel.fetchProductUrl(product.id)
    }

    private fun onClickReadMore(position: Int, readMore: Shop.ReadMore) {
        // The row position is passed along with the item so the view model can tell which row to
        // expand.
        shopViewModel.expandReadMore(position, readMore)
    }

    private fun openWebPage(url: String) {
        val context = requireContext()
        startActivity(EcWebPageActivity.newIntent(context, url))
    }
}
