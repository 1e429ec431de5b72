/*
 * Shows the purchase history screen as a two-page pager, with a left and a right tab button above
 * it. The view model's UiState holds the background drawable and text color for each tab. The
 * fragment only observes that state and applies it. TabPageChangeListener writes the state
 * whenever a page is selected. Everything in onViewCreated relies on onCreateView having already
 * assigned the binding.
 */
package purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.PagerLayoutBinding
import app.toolbar.ToolbarHost

class PurchaseHistoryFragment : Fragment() {
	val viewModel: PurchaseHistoryViewModel2 by viewModels()

	lateinit var binding: PagerLayoutBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = PagerLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.lifecycleOwner = viewLifecycleOwner

		// Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
		// observer does not touch a binding from an old view.
		viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
			binding.leftTab.background = ContextCompat.getDrawable(requireContext(), uiState.ecTabResources.backgroundResId)
			binding.leftTab.setTextColor(ContextCompat.getColor(requireContext(), uiState.ecTabResources.textColorResId))

			binding.rightTab.background = ContextCompat.getDrawable(requireContext(), uiState.liveCafeTabResources.backgroundResId)
			binding.rightTab.setTextColor(ContextCompat.getColor(requireContext(), uiState.liveCafeTabResources.textColorResId))
		}

		// Clicks log the tab tap, restyle both buttons and move the pager; swipes restyle them
		// through the page-change callback.
		binding.leftTab.setOnClickListener(PurchaseHistoryClickListener(this, 0))
		binding.rightTab.setOnClickListener(LiveCafeClickListener(this, 0))

		(requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, "購入履歴")

		// The child fragment manager and the view lifecycle tie the page fragments to this
		// fragment's view rather than to the activity.
		val adapter = PurchaseHistoryPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
		binding.pager.adapter = adapter
		binding.pager.registerOnPageChangeCallback(TabPageChangeListener(adapter, this))
	}
}
