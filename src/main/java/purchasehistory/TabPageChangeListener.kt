/*
 * Keeps the tab buttons in step with the pager. On each page selection it maps the position to a
 * tab type and writes the matching UiState into the fragment's view model, whose observer restyles
 * the buttons.
 */
package purchasehistory

import androidx.viewpager2.widget.ViewPager2

class TabPageChangeListener(
	private val adapter: PurchaseHistoryPagerAdapter,
	private val fragment: PurchaseHistoryFragment
) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		// 選択されたページに合わせてタブの見た目を切り替える
		val tabType = adapter.getItemViewType(position)
		val liveData = fragment.viewModel.mutableUiState
		// A type matching neither constant, such as 2, leaves the state unchanged.
		when (tabType) {
			PurchaseHistoryPagerAdapter.TAB_TYPE_EC -> {
				// A new state replaces the value only when one is present. A null value is written
				// back as null.
				liveData.value = if (liveData.value != null) {
					PurchaseHistoryViewModel2.UiState(
						PurchaseHistoryViewModel2.TabResources.ecSelectedTab,
						PurchaseHistoryViewModel2.TabResources.liveCafeUnselectedTab
					)
				} else null
			}
			PurchaseHistoryPagerAdapter.TAB_TYPE_LIVE_CAFE -> {
				liveData.value = if (liveData.value != null) {
					PurchaseHistoryViewModel2.UiState(
						PurchaseHistoryViewModel2.TabResources.ecUnselectedTab,
						PurchaseHistoryViewModel2.TabResources.liveCafeSelectedTab
					)
				} else null
			}
		}
	}
}
