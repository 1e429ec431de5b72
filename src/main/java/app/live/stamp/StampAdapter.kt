/*
 * Shows stamps in a RecyclerView, one data-bound row per stamp, and hands the tapped stamp to the
 * owner's callback.
 */
package app.live.stamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ImagePairBinding
import com.torvera.android.torvera_tv.R

class StampAdapter(private val onClickStamp: (StampViewData) -> Unit) : RecyclerView.Adapter<StampAdapter.StampViewHolder>() {

    /**
     * Assigning a list makes StampsObservable redraw every row; the list starts empty, so the
     * count is 0 until then.
     */
    var stamps: List<StampViewData> by StampsObservable(this)

    override fun getItemCount(): Int = stamps.size

    override fun onBindViewHolder(holder: StampViewHolder, position: Int) {
        val stamp = stamps[position]
        holder.binding.apply {
            viewModel = stamp
            // The listener is replaced on every bind, so a recycled row reports the stamp it shows
            // now.
            root.setOnClickListener(StampClickListener(onClickStamp, stamp))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImagePairBinding>(inflater, R.layout.item_stamp, parent, false)
        return StampViewHolder(binding)
    }

    class StampViewHolder(val binding: ImagePairBinding) : RecyclerView.ViewHolder(binding.root)
}
