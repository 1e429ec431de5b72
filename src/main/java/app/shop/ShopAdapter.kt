/*
 * Shows a mixed list of shop headers, products and read-more buttons in a RecyclerView, with
 * ListAdapter diffing list updates through DIFF_CALLBACK. getItemViewType returns each row's
 * layout id, and onCreateViewHolder inflates that same layout into the matching holder.
 * onBindViewHolder then casts the item by holder type, so these three methods must stay in step.
 * Product and read-more clicks are passed out through the two constructor callbacks.
 */
package app.shop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torvera.android.torvera_tv.R
import app.binding3.TitleBinding as BindingShopHeaderBinding
import app.binding3.SoldOutBinding as BindingShopProductBinding
import app.binding3.SingleButtonBinding as BindingShopReadMoreBinding

import app.ui.setClickListener

class ShopAdapter(
  private val onClickProduct: (item: ShopItem.Product) -> Unit,
  private val onClickReadMore: (adapterPosition: Int, item: ShopItem.ReadMore) -> Unit
) : ListAdapter<ShopItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  /**
   * The layout resource id doubles as the view type, so onCreateViewHolder can inflate viewType
   * directly; a new ShopItem subtype needs a branch here, there and in onBindViewHolder.
   */
  override fun getItemViewType(position: Int): Int =
    when (getItem(position)) {
      is ShopItem.Header -> R.layout.item_shop_header
      is ShopItem.Product -> R.layout.item_shop_product
      is ShopItem.ReadMore -> R.layout.item_shop_read_more
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> {
        // The cast relies on this holder having been created for this item's view type; any
        // mismatch throws ClassCastException.
        val item = getItem(position) as ShopItem.Header
        holder.binding.setTitle(item.title)
        holder.binding.executePendingBindings()
      }
      is ProductViewHolder -> {
        val item = getItem(position) as ShopItem.Product
        holder.binding.root.setClickListener { onClickProduct(item) }
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
      }
      is ReadMoreViewHolder -> {
        val item = getItem(position) as ShopItem.ReadMore
        // The position passed is the one this row holds when it is clicked.
        holder.binding.mButton.setClickListener {
          // Reading adapterPosition inside the click, rather than at bind time, follows moves made
          // after binding. NO_POSITION, as while the row is being removed, skips the callback.
          val currentPosition = holder.adapterPosition
          if (currentPosition != RecyclerView.NO_POSITION) onClickReadMore(currentPosition, item)
        }
        holder.binding.executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      R.layout.item_shop_header -> HeaderViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
      R.layout.item_shop_product -> ProductViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
      R.layout.item_shop_read_more -> ReadMoreViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
      else -> throw IllegalStateException("Unknown view type".toString())
    }
  }

  class HeaderViewHolder(val binding: BindingShopHeaderBinding) : RecyclerView.ViewHolder(binding.root)

  class ProductViewHolder(val binding: BindingShopProductBinding) : RecyclerView.ViewHolder(binding.root)

  class ReadMoreViewHolder(val binding: BindingShopReadMoreBinding) : RecyclerView.ViewHolder(binding.root)

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShopItem>() {
      override fun areContentsTheSame(oldItem: ShopItem, newItem: ShopItem): Boolean = oldItem == newItem
      // Items of different classes never match. Headers and read-more rows match only when fully
      // equal, so any change to them counts as a remove plus an insert, while a product keeps its
      // identity across content changes and is updated in place.
      override fun areItemsTheSame(oldItem: ShopItem, newItem: ShopItem): Boolean {
        if (oldItem.javaClass != newItem.javaClass) return false
        // Products are the same item when their rule ids match
        return when (oldItem) {
          is ShopItem.Header -> oldItem == newItem
          is ShopItem.Product -> oldItem.ecProductRuleId == (newItem as ShopItem.Product).ecProductRuleId
          is ShopItem.ReadMore -> oldItem == newItem
        }
      }
    }
  }
}
