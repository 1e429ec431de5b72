/*
 * Displays image URLs as thumbnail rows with one spacer row at each end. submitList pads a
 * non-empty list with an empty string at both ends, getItemViewType gives the first and last
 * positions the margin layout, onCreateViewHolder builds the holder that matches each layout id,
 * and onBindViewHolder either binds the URL or sizes the divider.
 */
package app.episodedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import r5.DividerBinding
import r5.TitleImageBinding
import com.torvera.android.torvera_tv.R

class ClipEpisodeAdapter(
	diffCallback: DiffUtil.ItemCallback<String> = Companion.diffCallback
) : ListAdapter<String, RecyclerView.ViewHolder>(
	diffCallback
) {
	private companion object {
		
		val diffCallback = object : DiffUtil.ItemCallback<String>() {
			
			override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
			
			override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
		}
	}
	
	/**
	 * Layout ids serve as view types. With three URLs submitted, the list holds five items, so
	 * positions 0 and 4 get the margin layout and positions 1 to 3 get the thumbnail layout.
	 */
	override fun getItemViewType(position: Int): Int = when (position) {
		0,
		itemCount - 1 -> R.layout.item_thumbnail_list_margin
		
		else -> R.layout.item_thumbnail_list
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			
			is TextViewHolder -> {
				val imageUrl = getItem(position)
				with(holder.binding) {
					setImageUrl(imageUrl)
					executePendingBindings()
				}
			}
			
			is SpacerViewHolder -> {
				
				with(holder.binding) {
					// The divider spans half of the screen width
					
					val screenWidth = root.context.resources.displayMetrics.widthPixels
					
					// For example, a screen 1080 pixels wide gives a 540-pixel divider.
					dividerView.updateLayoutParams {
						width = screenWidth / 2
					}
				}
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		
		return when (viewType) {
			
			R.layout.item_thumbnail_list -> TextViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_thumbnail_list, parent, false))
			R.layout.item_thumbnail_list_margin -> SpacerViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_thumbnail_list_margin, parent, false))
			else -> throw IllegalArgumentException("Unknown viewType: $viewType")
		}
	}
	
	/**
	 * An empty list is passed on without padding, so no spacer rows appear. A null list throws at
	 * the !! before anything is submitted.
	 */
	override fun submitList(list: List<String>?) {
		val internalList = list!!.toMutableList()
		
		// Pad the items with an empty spacer entry at both ends
		if (list.isNotEmpty()) {
			internalList.add(0, "")
			internalList.add("")
		}
		
		super.submitList(internalList)
	}
	
	class TextViewHolder(val binding: TitleImageBinding) : RecyclerView.ViewHolder(binding.root)
	
	class SpacerViewHolder(val binding: DividerBinding) : RecyclerView.ViewHolder(binding.root)
}
