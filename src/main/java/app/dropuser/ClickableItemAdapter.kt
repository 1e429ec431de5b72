/*
 * Shows a list of integers in RecyclerView rows, each inflated from CountBindingBase with its
 * count bound, and passes the tapped row's integer to the clickListener given at construction;
 * DiffUtil compares items by plain value equality.
 */
package app.dropuser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountBindingBase
import app.ui.setClickListener

class ClickableItemAdapter(private val clickListener: (Int) -> Unit) : ListAdapter<Int, ClickableItemAdapter.ViewHolder>(diffCallback) {
  override fun onBindViewHolder(holder: ViewHolder,
  position: Int) {
    val item: Int = getItem(position)
    holder.bind(item, clickListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
    val binding: CountBindingBase = CountBindingBase.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  class ViewHolder(val binding: CountBindingBase) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: Int, clickItem: (Int) -> Unit) {
      binding.setCount(data)
      // Captures the bound value, not the adapter position, so a tap reports the number the row
      // was bound with even if the list has shifted since.
      binding.root.setClickListener { clickItem(data) }
      // Forces the binding update now, so a recycled row does not briefly show its previous count.
      binding.executePendingBindings()
    }
  }

  companion object {
    val diffCallback: DiffUtil.ItemCallback<Int> = object: DiffUtil.ItemCallback<Int>() {
      public override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
      }

      public override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
      }
    }
  }
}
