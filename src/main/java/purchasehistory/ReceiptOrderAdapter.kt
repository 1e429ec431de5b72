/*
 * Lists EcReceiptOrder rows with a data-bound item layout. ListAdapter diffs each submitted list
 * off the main thread using the given callback.
 */
package purchasehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemEcPurchaseHistoryDetailBinding as ReceiptOrderItemBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder

internal class ReceiptOrderAdapter(
    diffCallback: DiffUtil.ItemCallback<EcReceiptOrder>
) : ListAdapter<EcReceiptOrder, ReceiptOrderAdapter.ReceiptOrderViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ReceiptOrderViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            order = item
            // Applies the new order at once, so a recycled row is not drawn with its previous
            // item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptOrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ReceiptOrderItemBinding>(inflater, R.layout.item_ec_purchase_history_detail, parent, false)

        return ReceiptOrderViewHolder(binding)
    }

    /**
     * Holds the binding so onBindViewHolder can set the order without looking up views.
     */
    class ReceiptOrderViewHolder(val binding: ReceiptOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<EcReceiptOrder>() {
            override fun areItemsTheSame(oldItem: EcReceiptOrder, newItem: EcReceiptOrder): Boolean {
                // Full equality serves as identity, so an edited order counts as a removal plus an
                // insertion rather than a change, and areContentsTheSame is only reached for items
                // that are already equal.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: EcReceiptOrder, newItem: EcReceiptOrder): Boolean {
                return oldItem == newItem
            }
        }
    }
}
