/*
 * Keeps track of which of the two purchase history tabs looks selected, as a background drawable
 * and text color pair for each tab. The initial state has EC selected. TabPageChangeListener
 * writes mutableUiState when the page changes, and the fragment observes uiState to restyle the
 * tab buttons.
 */
package purchasehistory

import com.torvera.android.torvera_tv.R
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PurchaseHistoryViewModel2 : ViewModel() {
	//Ec購入履歴かLiveCafe購入履歴かの状態を保持するViewModel
	data class TabResources(
		@DrawableRes val backgroundResId: Int,
		@ColorRes val textColorResId: Int
	) {
		/**
		 * Selected pairs use white text and unselected ones use tabUnselectedColor. The left and
		 * right tabs use separate drawables.
		 */
		companion object {
			val ecSelectedTab = TabResources(R.drawable.bg_tab_left_selected, R.color.white)
			val ecUnselectedTab = TabResources(R.drawable.bg_tab_left_unselected, R.color.tabUnselectedColor)

			val liveCafeSelectedTab = TabResources(R.drawable.bg_tab_right_selected, R.color.white)
			val liveCafeUnselectedTab = TabResources(R.drawable.bg_tab_right_unselected, R.color.tabUnselectedColor)
		}
	}

	data class UiState(
		val ecTabResources: TabResources,
		val liveCafeTabResources: TabResources
	)

	val mutableUiState = MutableLiveData(
		UiState(
			ecTabResources = TabResources.ecSelectedTab,
			liveCafeTabResources = TabResources.liveCafeUnselectedTab
		)
	)
	val uiState: LiveData<UiState> = mutableUiState
}
