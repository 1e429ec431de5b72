/*
 * Shows chat items as single lines of text. ListAdapter diffs each new list against the previous
 * one with Diff and then rebinds only the rows that changed.
 */
package comment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatItem

/** The live screen's comment list: a posted comment shows its author and text, a stamp its sender. */
class CommentAdapter : ListAdapter<ChatItem, CommentAdapter.ViewHolder>(Diff) {

    /**
     * The whole row is one TextView, built in code without a layout.
     */
    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Null names or bodies become empty strings, so a comment with no userName and body "hi"
         * shows ": hi".
         */
        holder.text.text = when (val item = getItem(position)) {
            is ChatItem.CommentPosted -> "${item.comment.userName.orEmpty()}: ${item.comment.body.orEmpty()}"
            is ChatItem.LiveStampItem -> item.liveStamp.userName
        }
    }

    /**
     * Both checks use equality, so an item whose content changes counts as a different item (a
     * removal plus an insertion) instead of an update.
     */
    private object Diff : DiffUtil.ItemCallback<ChatItem>() {
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem
    }
}
