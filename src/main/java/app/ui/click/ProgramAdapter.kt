/*
 * Lists programs through a ListAdapter, which diffs each submitted list against the previous one
 * and rebinds only rows that changed. A tap passes the bound Program to onProgramClicked through a
 * ProgramClickListener.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import app.binding3.ProgramItemBinding
import com.torvera.android.torvera_tv.core.data.model.Program

class ProgramAdapter(onProgramClicked: (Program) -> Unit) : ListAdapter<Program, RecyclerView.ViewHolder>(diffCallback) {
    val onProgramClicked = onProgramClicked

    /**
     * Every row shares one view type, so any holder can be reused for any position.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_archive_panels_gold_archived_programs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgramViewHolder(binding)
    }

    class ProgramViewHolder constructor(internal val binding: ProgramItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(program: Program, onProgramClicked: (Program) -> Unit) {
            binding.setProgram(program)
            // The listener holds the program from this bind, so a tap reports the item shown now,
            // not one from an earlier use of the holder.
            binding.root.setOnClickListener(ProgramClickListener(0, onProgramClicked, program))
            binding.executePendingBindings()
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProgramViewHolder).bind(getItem(position), onProgramClicked)
    }

    companion object {

        /**
         * This diff callback informs the RecyclerView how to compare list items.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Program>() {

            // Matching on id lets a program whose fields changed, for example id 7 with a new
            // title, be updated in place instead of removed and reinserted.
            override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean {
                return oldItem.id == newItem.id
            }

            // Compares with ==, which calls Program's equals; when it returns false the row is
            // rebound.
            override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean {
                return oldItem == newItem
            }
        }
    }
}
