/*
 * Binds paged notices into data-bound item_notice rows; PagingDataAdapter diffs each new page list
 * with DIFF, and each bound row gets a fresh click listener for the notice it now shows.
 */
package app.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractNoticeBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Notice

/**
 * The notice list's adapter: pages the notices into
 * item_notice rows; a tap reports the notice's id and title through [onClickedNotice].
 */
class NoticeAdapter(
    private val onClickedNotice: (Int, String) -> Unit,
) : PagingDataAdapter<Notice, NoticeAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: AbstractNoticeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_notice, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder row not loaded yet; such a row is left unbound
         * until its notice arrives.
         */
        val notice = getItem(position) ?: return
        holder.binding.setNotice(notice)
        /**
         * Replaced on every bind because holders are recycled, so a tap never reports a notice the
         * row showed before.
         */
        holder.binding.root.setOnClickListener(NoticeClickListener(onClickedNotice, notice))
        /**
         * Applies the binding now instead of on the next frame, so a recycled row does not briefly
         * show the previous notice.
         */
        holder.binding.executePendingBindings()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Notice>() {
            // Equal ids mean the same notice, so a notice whose other fields changed is rebound in
            // place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: Notice, newItem: Notice) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Notice, newItem: Notice) = oldItem == newItem
        }
    }
}
