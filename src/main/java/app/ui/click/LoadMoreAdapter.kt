/*
 * Adds an optional single "more" button row that calls onMoreClicked when tapped; visible alone
 * decides whether the row exists.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import app.binding3.ActionButtonBinding

class LoadMoreAdapter(val onMoreClicked: () -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visible: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_archive_panels_more
    }

    /**
     * Changing visible does not tell RecyclerView anything by itself, so the caller must notify
     * the adapter for the row to appear or vanish.
     */
    override fun getItemCount(): Int {
        if (visible) {
            return 1
        }
        return 0
    }

    class LoadMoreViewHolder constructor(internal val binding: ActionButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(onMoreClicked: () -> Unit) {
            // The listener is set again on each bind, so a reused holder calls this adapter's
            // callback.
            binding.actionButton.setOnClickListener { onMoreClicked() }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val builder = ActionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadMoreViewHolder(builder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoadMoreViewHolder).bind(onMoreClicked)
    }
}
