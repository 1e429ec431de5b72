/*
 * Lists stamp sets in a RecyclerView and marks one as selected. On a tap it records the new
 * selection and passes the set's id to its callback.
 */
package app.live.stamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.core.data.model.StampSet
import app.binding3.StampSetBinding
import com.torvera.android.torvera_tv.R

/**
 * Rows match by id, and a row is redrawn only when equals reports that its contents changed.
 */
class StampSetAdapter(private val onClickStampSet: (stampSetId: Int) -> Unit) :
    ListAdapter<StampSet, StampSetAdapter.StampSetViewHolder>(object: DiffUtil.ItemCallback<StampSet>() {
        override fun areItemsTheSame(oldItem: StampSet, newItem: StampSet) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StampSet, newItem: StampSet) = oldItem == newItem
    }) {

    // This starts at 0, so the first set shows as selected before any tap.
    var selectedIndex: Int by SelectedIndexObservable(this)

    override fun onBindViewHolder(holder: StampSetViewHolder, position: Int) {
        val stampSet = getItem(position)
        holder.binding.apply {
            setStamp(stampSet)
            root.setOnClickListener {
                // Assigning this redraws the old and new positions, and their rebind updates
                // isSelected below.
                selectedIndex = position
                onClickStampSet(stampSet.id)
            }
            executePendingBindings()
        }
        // This is set on every bind, so a recycled row drops a highlight that belonged to its
        // previous position.
        holder.itemView.isSelected = position == selectedIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampSetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StampSetBinding>(inflater, R.layout.item_stamp_set, parent, false)
        return StampSetViewHolder(binding)
    }

    class StampSetViewHolder(val binding: StampSetBinding) : RecyclerView.ViewHolder(binding.root)
}
