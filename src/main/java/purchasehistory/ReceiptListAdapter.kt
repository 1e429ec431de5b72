/*
 * Shows paged EC receipts as data-bound rows, each with a status label and color chosen from the
 * receipt's order status. PagingDataAdapter uses ReceiptDiffCallback to work out which rows
 * changed. Tapping a row passes the receipt's id and order code to onClickReceipt.
 */
package purchasehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemEcPurchaseHistoryBinding as ReceiptItemBinding
import com.torvera.android.torvera_tv.R
import app.live.EcOrderStatus
import app.live.EcReceipt
import app.ui.setClickListener

class ReceiptListAdapter(
	private val onClickReceipt: (Int, String) -> Unit,
) : PagingDataAdapter<EcReceipt, ReceiptListAdapter.ReceiptViewHolder>(ReceiptDiffCallback) {

	/**
	 * Rows match by receipt id. A row with the same id is redrawn only when equals reports a
	 * difference.
	 */
	object ReceiptDiffCallback : DiffUtil.ItemCallback<EcReceipt>() {
		override fun areItemsTheSame(
			oldItem: EcReceipt, newItem: EcReceipt
		): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(
			oldItem: EcReceipt, newItem: EcReceipt
		): Boolean {
			return oldItem == newItem
		}
	}

	class ReceiptViewHolder(val binding: ReceiptItemBinding)
		: RecyclerView.ViewHolder(binding.root)

	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): ReceiptViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = ReceiptItemBinding.inflate(layoutInflater, parent, false)
		return ReceiptViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
		// getItem may return null for a placeholder row, which is why the status switch below uses
		// a safe call.
		val item = getItem(position)
		holder.binding.setReceipt(item)
		holder.binding.root.setClickListener {
			onClickReceipt(item!!.id, item.orderCode)
		}

		when (item?.status) {
			EcOrderStatus.SENT -> {
				holder.binding.setStatusText(R.string.status_sent)
				holder.binding.setStatusColor(R.color.prices_color)
			}
			EcOrderStatus.NOT_SEND -> {
				holder.binding.setStatusText(R.string.status_not_send)
				holder.binding.setStatusColor(R.color.status_not_send_color)
			}
			EcOrderStatus.CANCELLED -> {
				holder.binding.setStatusText(R.string.status_cancelled)
				holder.binding.setStatusColor(R.color.status_cancelled_color)
			}
			else -> {
				holder.binding.setStatusText(R.string.status_received)
				holder.binding.setStatusColor(R.color.status_not_send_color)
			}
		}
		// Applies the bindings right away instead of on the next frame, so a recycled row does not
		// briefly show the previous receipt.
		holder.binding.executePendingBindings()
	}
}
