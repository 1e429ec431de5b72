/*
 * Shows Teacher items in a RecyclerView through data binding. Each row inflates
 * item_teacher_detail and hands its item to the binding. List diffing decides which rows are
 * rebound, and the companion's callback is the diff rule that callers can pass to the constructor.
 */
package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.AbstractTeacherBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Teacher

/**
 * The teacher row at the top of the teacher detail list (layout item_teacher_detail): the activity
 * (TeacherDetailActivity) submits the one loaded teacher.
 */
class ProgressAdapter(diffCallback: DiffUtil.ItemCallback<Teacher>) :
    ListAdapter<Teacher, ProgressAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: AbstractTeacherBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because the RecyclerView adds the row itself; attaching here would
     * give the view a parent twice and fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_teacher_detail, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setTeacher(getItem(position))
        /**
         * Forces the binding to run now rather than on the next frame, so the row is measured and
         * drawn with this item's data.
         */
        holder.binding.executePendingBindings()
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Teacher>() {
            // The same id marks the same teacher, so an edited teacher is updated in place; equals
            // then decides whether the row must be rebound.
            override fun areItemsTheSame(oldItem: Teacher, newItem: Teacher) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Teacher, newItem: Teacher) = oldItem == newItem
        }
    }
}
