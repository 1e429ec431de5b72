/*
 * Shows one recipe as a flat RecyclerView list: an optional header row, then ingredient rows, then
 * step rows, diffed by ListAdapter. Assigning recipe goes through RecipeObservableProperty, which
 * builds the Item list and submits it. getItemViewType maps each Item subtype to a layout id, and
 * onCreateViewHolder uses that id to pick the binding and holder. onBindViewHolder then casts the
 * item back to the matching subtype. DiffCallback pairs old and new rows by subtype plus the
 * position field of the wrapped model.
 */
package app.recipe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recipe.ui.databinding.ItemRecipeHeaderBinding
import app.recipe.ui.databinding.ItemRecipeIngredientBinding
import app.recipe.ui.databinding.ItemRecipeStepBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Ingredient
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.data.model.Step

internal class RecipeAdapter : ListAdapter<RecipeAdapter.Item, RecyclerView.ViewHolder>(DiffCallback) {
    sealed class Item {
        data class Header(val imageUrl: String, val description: String) : Item()
        data class IngredientItem(val value: Ingredient) : Item()
        data class StepItem(val value: Step) : Item()
    }

    /**
     * Fixed at false, so RecipeObservableProperty always adds the Header item and the fragment's
     * sub headers get isSticky false.
     */
    val headerHidden = false

    /**
     * Setting this rebuilds and submits the item list through the delegate's afterChange.
     * Assigning an equal recipe submits nothing.
     */
    var recipe: Recipe? by RecipeObservableProperty(this)

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view types, so each row kind gets a distinct type with no
        // separate constant table.
        return when (getItem(position)) {
            is Item.Header -> R.layout.item_recipe_header
            is Item.IngredientItem -> R.layout.item_recipe_ingredient
            is Item.StepItem -> R.layout.item_recipe_step
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                // The cast holds because this holder was created for this position's view type. A
                // mismatch would throw ClassCastException.
                item as Item.Header
                holder.binding.item = item
                holder.binding.executePendingBindings()
            }
            is IngredientViewHolder -> {
                item as Item.IngredientItem
                holder.binding.item = item.value
                holder.binding.executePendingBindings()
            }
            is StepViewHolder -> {
                item as Item.StepItem
                holder.binding.item = item.value
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        // itemType is always one of the three layout ids from getItemViewType; any other value
        // throws.
        return when (itemType) {
            R.layout.item_recipe_header -> {
                val binding = ItemRecipeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            R.layout.item_recipe_ingredient -> {
                val binding = ItemRecipeIngredientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IngredientViewHolder(binding)
            }
            R.layout.item_recipe_step -> {
                val binding = ItemRecipeStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StepViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $itemType")
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Same subclass is required first, so the casts below cannot fail. Ingredients and
            // steps match on their position field, and any two headers match. A header whose image
            // or description changed is therefore rebound in place, not removed and reinserted.
            return oldItem.javaClass == newItem.javaClass && when (oldItem) {
                is Item.IngredientItem -> oldItem.value.position == (newItem as Item.IngredientItem).value.position
                is Item.StepItem -> oldItem.value.position == (newItem as Item.StepItem).value.position
                is Item.Header -> true
            }
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Data-class equality compares every field. For example, an ingredient that keeps
            // position 2 but changes its text counts as changed content and is rebound.
            return oldItem == newItem
        }
    }

    class HeaderViewHolder(val binding: ItemRecipeHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class IngredientViewHolder(val binding: ItemRecipeIngredientBinding) : RecyclerView.ViewHolder(binding.root)

    class StepViewHolder(val binding: ItemRecipeStepBinding) : RecyclerView.ViewHolder(binding.root)
}
