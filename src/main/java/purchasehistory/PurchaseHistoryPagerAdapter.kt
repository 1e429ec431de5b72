/*
 * Supplies the two purchase history pages to the pager: the EC list at position 0 and the LiveCafe
 * list at position 1.
 */
package purchasehistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PurchaseHistoryPagerAdapter(
	fm: FragmentManager,
	lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {

	data class Tab(
		val createFragment: () -> Fragment,
	)

	private val tabs = listOf(
		Tab { EcPurchaseHistoryFragment() },
		Tab { LiveCafePurchaseHistoryFragment() },
	)

	override fun getItemCount(): Int = tabs.size

	override fun createFragment(position: Int): Fragment =
		tabs[position].createFragment()

	/**
	 * TabPageChangeListener reads these types to decide which tab to style as selected. Positions
	 * past 1 get 2, which matches neither constant.
	 */
	override fun getItemViewType(position: Int): Int = when (position) {
		0 -> TAB_TYPE_EC
		1 -> TAB_TYPE_LIVE_CAFE
		else -> 2
	}

	companion object {
		const val TAB_TYPE_EC = 0
		const val TAB_TYPE_LIVE_CAFE = 1
	}
}
