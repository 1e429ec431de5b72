/*
 * Renders paged Program items into data-bound rows and reports taps through the callback it is
 * given. PagingDataAdapter holds the list, and ProgramDiffCallback lets it match items by id and
 * rebind only changed rows when new PagingData is submitted. Every row reports the same view type,
 * a layout resource id, which the fragment's span lookup reads through the ConcatAdapter.
 */
package ui.gold_programs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ProgramItemBinding
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.R
import app.ui.click.ProgramClickListener

class ProgramAdapter(
    private val onClickedProgram: (Program) -> Unit
) : PagingDataAdapter<Program, ProgramAdapter.ViewHolder>(ProgramDiffCallback) {

    class ViewHolder(
        val binding: ProgramItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProgramItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_archive_panels_gold_archived_programs
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns a nullable Program for a position that is not loaded, and that value is
        // passed to the binding unchanged.
        val program = getItem(position)
        with(holder.binding) {
            setProgram(program)
            // A new listener is set on each bind, so a recycled row reports the program now bound
            // to it.
            root.setOnClickListener(ProgramClickListener(0, onClickedProgram, program))
            executePendingBindings()
        }
    }

    object ProgramDiffCallback : DiffUtil.ItemCallback<Program>() {
        override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean {
            // Compares with Program's equals, so an item with the same id but changed fields is
            // rebound.
            return oldItem == newItem
        }
    }
}
